package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.ScrollView;

import androidx.preference.PreferenceManager;

import unnamed.Logger;

/**
 * Activity that holds the live-data display state. The int fields are modes and units parsed from
 * list settings. Each boolean marks whether one live value is shown. All of them are filled by
 * loadPreferences.
 */
public class LiveData extends Activity {
    /**
     * This is static, so it is shared by all instances of the class rather than held per screen.
     * It is reassigned from the Intent on every loadPreferences call.
     */
    public static boolean graphMode;
    /**
     * Parsed from the "elmkey" list setting. It is 0 when unset and throws during loading if the
     * stored string is not numeric.
     */
    public int elmType;
    public boolean showM4Rpm;
    public boolean showMsaBrakePedal;
    public boolean showCombiOilTemp;
    public boolean showVgaAlarmSetStat;
    public boolean showCpmSupplyStatus;
    public boolean showEtmPot2;
    public boolean showTcmX0D;
    public boolean showMsa158AddHeat2;
    public boolean showRaw05;
    /**
     * Parsed from "livekey". It is 0 when the setting has never been saved.
     */
    public int liveMode;
    public boolean showM4Speed;
    public boolean showMsaClutch;
    public boolean showAbsWheel1;
    public boolean showVgaInclidnaSet;
    public boolean showCpmFanStatus;
    public boolean showEtmAccPedal;
    public boolean showTcmX0Db;
    public boolean showMsa158GlowRelay;
    public boolean showRaw06;
    public boolean showM4Timing;
    public boolean showMsaKickdown;
    public boolean showAbsWheel2;
    public boolean showVgaRfTunerAct;
    public boolean showCpmFuelPumpStatus;
    public boolean showEtmIntakeThrottle;
    public boolean showTcmX9E;
    public boolean showMsa158AcRequest;
    public boolean showRaw07;
    /**
     * Unit selector parsed from "Metricpref". It is 0 when unset.
     */
    public int metricUnit;
    public boolean showM4Act;
    public boolean showMsaIdlingSwitch;
    public boolean showAbsWheel3;
    public boolean show29Button;
    public boolean showCpmGlowPlugStatus;
    public boolean showEtmIntakeDesired;
    public boolean showTcmX32;
    public boolean showMsa158AcRelay;
    public boolean showRaw08;
    /**
     * Unit selector parsed from "TempUnitpref". It is 0 when unset.
     */
    public int tempUnit;
    public boolean showM4Maf;
    public boolean showMsaImmo;
    public boolean showAbsWheel4;
    public boolean show29Alt;
    public boolean showSrs99Time;
    public boolean showEtmAbsLt;
    public boolean showTcmX08;
    public boolean showMsa158FanHalf;
    public boolean showRaw09;
    public boolean showM4Throttle;
    public boolean show7aRpm;
    public boolean showAbsGravity;
    public boolean show29CabFan;
    public boolean showSrs99SftSwStatus;
    public boolean showEtmDiff;
    public boolean showTcmXD0;
    public boolean showMsa158FanFull;
    public boolean showRaw0A;
    public boolean showM4O21;
    public boolean show7aEct;
    public boolean showAbsBrakeLight;
    public boolean show29Position;
    public boolean showSrs99LampStatus;
    public boolean showEtmDiffMax;
    public boolean showTcmXC0;
    public boolean showMsa158Cruise1;
    public boolean showRaw10;
    public boolean showM4O22;
    public boolean show7aBattery;
    public boolean showAbsLamp;
    public boolean show29RButton;
    public boolean showSrs99BeltDriverCurrent;
    public boolean showTcmX9B;
    public boolean showMsa158Cruise2;
    public boolean showRaw14;
    /**
     * Parsed from "rawlivekey" and kept separate from liveMode. It is 0 when unset.
     */
    public int rawLiveMode;
    public boolean showE6Select;
    public boolean show7aTpsV;
    public boolean showAcdc;
    public boolean show29RoadSpeed;
    public boolean showSrs99BeltDriverStatus;
    public boolean showTcmX0Bb;
    public boolean showAbs99A501a;
    public boolean showMsa158Cruise3;
    public boolean showRaw16;
    /**
     * Read from DATALOGLIVE and defaults to false. Unlike DATALOG, it does not start the Logger in
     * this method.
     */
    public boolean dataLogLive;
    public boolean showE6Mode;
    public boolean show7aSpeed;
    public boolean showBatteryVolt;
    public boolean show29Solar;
    public boolean showSrs99BeltDriverDefect;
    public boolean showTcmX0B;
    public boolean showAbs99A501b;
    public boolean showMsa158Cruise4;
    public boolean showRaw42;
    /**
     * Unit selector parsed from "VolUnitpref". It is 0 when unset.
     */
    public int volumeUnit;
    public boolean showE6Mode2;
    public boolean show7aIgnAdvance;
    public boolean showSrsBackup;
    public boolean show29StepAir;
    public boolean showSrs99BeltPassengerCurrent;
    public boolean showTcmX96;
    public boolean showAbs99A501c;
    public boolean showMsa158BrakeSwitch;
    public boolean showRaw43;
    public boolean showE6Atf;
    public boolean show7aAmbient;
    public boolean showSrsCrash;
    public boolean show29StepDriver;
    public boolean showSrs99BeltPassengerStatus;
    public boolean showTcmX14c;
    public boolean showAbs99A501d;
    public boolean showMsa158FuelValve;
    public boolean showRaw44;
    public boolean showE6Gear;
    public boolean show7aPressure;
    public boolean showSrsFcLock;
    public boolean show29StepDcorvr;
    public boolean showSrs99BeltPassengerDefect;
    public boolean showTcmX98;
    public boolean showAbs99A501a1;
    public boolean showMsa158Rpm;
    public boolean showRaw45;
    public boolean showE6Dash;
    public boolean show7aSars;
    public boolean showVgaDdSwLock;
    public boolean show29AirDSwitch;
    public boolean showSrs99PassengerAirbagSwitch;
    public boolean showTcmX95;
    public boolean showAbs99A501a2;
    public boolean showMsa158RpmSet;
    public boolean showRaw46;
    public boolean showE6Rpm;
    public boolean show7aMaf;
    public boolean showVgaDdSwOpen;
    public boolean show29LeftSwitch;
    public boolean showSrs99PassengerAirbagSwitchOhm;
    public boolean showTcmX97;
    public boolean showAbs99A501a3;
    public boolean showMsa158FuelTemp;
    public boolean showRaw0E;
    public boolean showE6V;
    public boolean show7aMafV;
    public boolean showVgaDpUnlock;
    public boolean show29RightSwitch;
    public boolean showSrs99PassengerAirbagSwitchTime;
    public boolean showTcmX10b;
    public boolean showAbs99A501a4;
    public boolean showMsa158AirTemp;
    public boolean showRaw0F;
    public boolean showE6Torque;
    public boolean show7aLambdaR;
    public boolean showVgaBootKeyLu;
    public boolean show29FanSwitch;
    public boolean showSrs99LeftAccVolt;
    public boolean showTcmX03;
    public boolean showAbs99A501c1;
    public boolean showMsa158Ect;
    public boolean showRaw60;
    public boolean showE6Throttle;
    public boolean show7aLambda1V;
    public boolean showVgaBootInterSw;
    public boolean show29CabTemp;
    public boolean showSrs99RightAccVolt;
    public boolean showTcmX10;
    public boolean showAbs99A501c2;
    public boolean showMsa158EcmTemp;
    public boolean showRaw64;
    public boolean showE6Emergency;
    public boolean show7aLambda2V;
    public boolean showVgaOpenFuelI;
    public boolean show29AmbTemp;
    public boolean showSrs99SupplyVolt;
    public boolean showTcmX9F;
    public boolean showAbs99A501c3;
    public boolean showMsa158Speedo;
    public boolean showRaw6E;
    public boolean showE6S1Status;
    public boolean show7aLambda1A;
    public boolean showVgaBootOpenHandle;
    public boolean show29EctTemp;
    public boolean showSrs99ReserveVolt;
    public boolean showTcmX09;
    public boolean showAbs99A501c4;
    public boolean showMsa158PedalAnalog;
    /**
     * loadPreferences does not assign this field, so it stays null until set elsewhere in the
     * class.
     */
    public ScrollView scrollView;
    public boolean showE6S2Status;
    public boolean show7aLambda2A;
    public boolean showVgaCentralLock1;
    public boolean show29EvapTemp;
    public boolean showSrs99LeftCrash;
    public boolean showTcmX14;
    public boolean showAbs99A501dSecond;
    public boolean showMsa158PedalPwm;
    public boolean showE6SthCurrent;
    public boolean show7aEcmTemp;
    public boolean showVgaCentralLock2;
    public boolean show29FanPowerCom;
    public boolean showSrs99RightCrash;
    public boolean showTcmX14b;
    public boolean showAbs99A510a;
    public boolean showMsa158BrakePedal;
    public boolean showE6SthControl;
    public boolean show7aLoad;
    public boolean showVgaDswD;
    public boolean showPslPotM1;
    public boolean showSrs99ResIgnLoop1;
    public boolean showTcmXD4;
    public boolean showAbs99A510b;
    public boolean showMsa158ClutchPedal;
    public boolean showE6BrakeSwitch;
    public boolean show7aStft;
    public boolean showVgaDswAny;
    public boolean showPslPotM2;
    public boolean showSrs99ResIgnLoop2;
    public boolean showTcmX12;
    public boolean showAbs99A510c;
    public boolean showMsa158AcPressure;
    public boolean showE6KickdownSwitch;
    public boolean show7aLtftP;
    public boolean showE6RpmE;

    // Reads the general settings and which live values are shown from the default preferences.
    public void loadPreferences() {
        // Every value is read from the app's default SharedPreferences file, so this needs a valid
        // Context. getString and getBoolean throw ClassCastException if a key holds a value of
        // another type.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // List-type settings are stored as strings and parsed here. A missing key yields 0. A
        // stored value that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException. That aborts the method, so every field assigned after the failing
        // line keeps its previous value.
        liveMode = Integer.parseInt(preferences.getString("livekey", "0"));
        // dataPending mirrors the DATALOG switch and decides whether logging starts below.
        // dataLogLive is a separate switch read from DATALOGLIVE.
        dataPending = preferences.getBoolean("DATALOG", false);
        elmType = Integer.parseInt(preferences.getString("elmkey", "0"));
        metricUnit = Integer.parseInt(preferences.getString("Metricpref", "0"));
        tempUnit = Integer.parseInt(preferences.getString("TempUnitpref", "0"));
        autoStart = preferences.getBoolean("AUTOSTART", false);
        // "NONE" is returned when no USERNAME entry has been stored. Code reading deviceMac sees
        // this literal instead of null.
        deviceMac = preferences.getString("USERNAME", "NONE");
        // The two scan rates come from separate keys and both default to 0 when unset.
        scanRate = Integer.parseInt(preferences.getString("scanrate", "0"));
        scanRateCan = Integer.parseInt(preferences.getString("scanrateCAN", "0"));
        // errorCounter is initialised from the "scanbus" setting, so it starts at the stored
        // number rather than at zero.
        errorCounter = Integer.parseInt(preferences.getString("scanbus", "0"));
        // Logger.start is called only when DATALOG is true. It runs on every call to
        // loadPreferences, before the display flags below are read.
        if (dataPending) {
            Logger.start();
        }
        // connectCounter is initialised from the stored connection list choice and parsed like the
        // other list values.
        connectCounter = Integer.parseInt(preferences.getString("Connections_list_preference", "0"));
        dataLogLive = preferences.getBoolean("DATALOGLIVE", false);
        rawLiveMode = Integer.parseInt(preferences.getString("rawlivekey", "0"));
        volumeUnit = Integer.parseInt(preferences.getString("VolUnitpref", "0"));
        deviceMac = preferences.getString("USERNAME", "NONE");
        // liveRamMode is parsed from its own key, "livekeyram", independent of liveMode.
        liveRamMode = Integer.parseInt(preferences.getString("livekeyram", "0"));
        // graphMode comes from the launching Intent, not from the settings. It is false when the
        // extra "graphkey" is absent. Because the field is static, it is overwritten on each call
        // and read the same way by every instance.
        graphMode = getIntent().getBooleanExtra("graphkey", false);
        // Every display flag defaults to true. On a fresh install, or for a key never saved, the
        // value is shown. Hiding a value needs an explicit stored false.
        showM4Load = preferences.getBoolean("M4load", true);
        showM4Temp = preferences.getBoolean("M4temp", true);
        showM4Bank1 = preferences.getBoolean("M4bank1", true);
        showM4Bank1c = preferences.getBoolean("M4bank1c", true);
        showM4Rpm = preferences.getBoolean("M4rpm", true);
        showM4Speed = preferences.getBoolean("M4spd", true);
        showM4Timing = preferences.getBoolean("M4tmg", true);
        showM4Act = preferences.getBoolean("M4act", true);
        showM4Maf = preferences.getBoolean("M4maf", true);
        showM4Throttle = preferences.getBoolean("M4thr", true);
        showM4O21 = preferences.getBoolean("M4o21", true);
        showM4O22 = preferences.getBoolean("M4o22", true);
        showMsaEct = preferences.getBoolean("MSAECT", true);
        showMsaBoost = preferences.getBoolean("MSABOOST", true);
        showMsaInjAngle = preferences.getBoolean("MSAINJANGLE", true);
        showMsaBaro = preferences.getBoolean("MSABARO", true);
        showMsaFuelTemp = preferences.getBoolean("MSAFUELT", true);
        showMsaBattery = preferences.getBoolean("MSABAT", true);
        showMsaGearInd = preferences.getBoolean("MSAGIND", true);
        showMsaRpm = preferences.getBoolean("MSARPM", true);
        showMsaSpeed = preferences.getBoolean("MSASPD", true);
        // Keys are matched as exact, case-sensitive strings, including the dot here. Changing a
        // key string makes the saved choice unreachable, and the flag falls back to true.
        this.showMsaInjAct = preferences.getBoolean("MSAINJ.ACT", true);
        showMsaInjReq = preferences.getBoolean("MSAINJ.REQ", true);
        showMsaAirA = preferences.getBoolean("MSAAIRA", true);
        showMsaEgr = preferences.getBoolean("MSAEGR", true);
        showMsaCcPlus = preferences.getBoolean("MSACCPLUS", true);
        showMsaCcMinus = preferences.getBoolean("MSACCMINUS", true);
        showMsaCcRes = preferences.getBoolean("MSACCRES", true);
        showMsaCcToggle = preferences.getBoolean("MSACCTGLE", true);
        showMsaBrakePedal = preferences.getBoolean("MSABRKP", true);
        showMsaClutch = preferences.getBoolean("MSACLUTCH", true);
        showMsaKickdown = preferences.getBoolean("MSAKD", true);
        showMsaIdlingSwitch = preferences.getBoolean("MSAIDLINGSW", true);
        showMsaImmo = preferences.getBoolean("MSAIMMO", true);
        showE6Select = preferences.getBoolean("E6Select", true);
        showE6Mode = preferences.getBoolean("E6Mode", true);
        showE6Mode2 = preferences.getBoolean("E6Mode2", true);
        showE6Atf = preferences.getBoolean("E6ATF", true);
        showE6Gear = preferences.getBoolean("E6Gear", true);
        showE6Dash = preferences.getBoolean("E6Dash", true);
        showE6Rpm = preferences.getBoolean("E6RPM", true);
        showE6V = preferences.getBoolean("E6V", true);
        showE6Torque = preferences.getBoolean("E6TQ", true);
        showE6Throttle = preferences.getBoolean("E6Throttle", true);
        showE6Emergency = preferences.getBoolean("E6Emerg", true);
        showE6S1Status = preferences.getBoolean("E6S1status", true);
        showE6S2Status = preferences.getBoolean("E6S2status", true);
        showE6SthCurrent = preferences.getBoolean("E6STHcurr", true);
        showE6SthControl = preferences.getBoolean("E6STHctrl", true);
        showE6BrakeSwitch = preferences.getBoolean("E6brakesw", true);
        showE6BrakeSwitch = preferences.getBoolean("E6brakesw", true);
        showE6KickdownSwitch = preferences.getBoolean("E6kdsw", true);
        showE6Kickdown = preferences.getBoolean("E6kd", true);
        showE6RpmE = preferences.getBoolean("E6RPME", true);
        showE6A04 = preferences.getBoolean("E6A04", true);
        showE6SlStatus = preferences.getBoolean("E6SLstatus", true);
        // The field named connected takes the "E642" display key with the same default of true as
        // its neighbours. Its value here depends only on that stored preference.
        connected = preferences.getBoolean("E642", true);
        showE643 = preferences.getBoolean("E643", true);
        showE644 = preferences.getBoolean("E644", true);
        showE645 = preferences.getBoolean("E645", true);
        showE646 = preferences.getBoolean("E646", true);
        // autoScroll is driven by the "E647" key in this group and defaults to true when unset.
        autoScroll = preferences.getBoolean("E647", true);
        show7aRpm = preferences.getBoolean("7ARPM", true);
        show7aEct = preferences.getBoolean("7AECT", true);
        show7aBattery = preferences.getBoolean("7ABAT", true);
        show7aTpsV = preferences.getBoolean("7ATPSV", true);
        show7aSpeed = preferences.getBoolean("7ASPEED", true);
        show7aIgnAdvance = preferences.getBoolean("7AIGNADV", true);
        show7aAmbient = preferences.getBoolean("7AAMB", true);
        show7aPressure = preferences.getBoolean("7APRES", true);
        show7aSars = preferences.getBoolean("7ASARS", true);
        show7aMaf = preferences.getBoolean("7AMAF", true);
        show7aMafV = preferences.getBoolean("7AMAFV", true);
        show7aLambdaR = preferences.getBoolean("7ALAMR", true);
        show7aLambda1V = preferences.getBoolean("7ALAM1V", true);
        show7aLambda2V = preferences.getBoolean("7ALAM2V", true);
        show7aLambda1A = preferences.getBoolean("7ALAM1A", true);
        show7aLambda2A = preferences.getBoolean("7ALAM2A", true);
        show7aEcmTemp = preferences.getBoolean("7AECMT", true);
        show7aLoad = preferences.getBoolean("7ALOAD", true);
        show7aStft = preferences.getBoolean("7ASTFT", true);
        show7aLtftP = preferences.getBoolean("7ALTFTP", true);
        show7aRks = preferences.getBoolean("7ARKS", true);
        show7aFks = preferences.getBoolean("7AFKS", true);
        show7aKs = preferences.getBoolean("7AKS", true);
        // acPressureSensorFlag, autoRefresh and doorStatusEnabled below take their values from
        // "7A…" keys. Like the other flags in this group, they default to true.
        acPressureSensorFlag = preferences.getBoolean("7AAC", true);
        autoRefresh = preferences.getBoolean("7AINGTIME", true);
        show7aAcCompStatus = preferences.getBoolean("7AACCOMPSTATUS", true);
        show7aAcRelStatus = preferences.getBoolean("7AACRELSTATUS", true);
        doorStatusEnabled = preferences.getBoolean("7AACAPPROVED", true);
        show7aTPres = preferences.getBoolean("7ATPRES", true);
        show7aEvap = preferences.getBoolean("7AEVAP", true);
        show7aFlwA = preferences.getBoolean("7AFLWA", true);
        show7aFlwAb = preferences.getBoolean("7AFLWAB", true);
        show7aFlwAc = preferences.getBoolean("7AFLWAC", true);
        show7aFlwAd = preferences.getBoolean("7AFLWAD", true);
        show7aFlwAe = preferences.getBoolean("7AFLWAE", true);
        show7aWCycle = preferences.getBoolean("7AWCYCLE", true);
        show7aDCycle = preferences.getBoolean("7ADCYCLE", true);
        show7aTrip = preferences.getBoolean("7ATRIP", true);
        show7aTankS1 = preferences.getBoolean("7ATANKS1", true);
        show7aTankS3 = preferences.getBoolean("7ATANKS3", true);
        showCombiRpm = preferences.getBoolean("COMBIRPM", true);
        showCombiSpeed = preferences.getBoolean("COMBISPEED", true);
        showCombiTemp = preferences.getBoolean("COMBITEMP", true);
        showCombiFuel1 = preferences.getBoolean("COMBIFUEL1", true);
        showCombiFuel2 = preferences.getBoolean("COMBIFUEL2", true);
        showCombiFlag1 = preferences.getBoolean("COMBIFLAG1", true);
        showCombiTotal = preferences.getBoolean("COMBITOTAL", true);
        showCombiOilTemp = preferences.getBoolean("COMBIOILT", true);
        showAbsWheel1 = preferences.getBoolean("ABSWHEEL1", true);
        showAbsWheel2 = preferences.getBoolean("ABSWHEEL2", true);
        showAbsWheel3 = preferences.getBoolean("ABSWHEEL3", true);
        showAbsWheel4 = preferences.getBoolean("ABSWHEEL4", true);
        showAbsGravity = preferences.getBoolean("ABSGRAVITY", true);
        showAbsBrakeLight = preferences.getBoolean("ABSBRAKELIGHT", true);
        showAbsLamp = preferences.getBoolean("ABSLAMP", true);
        showAcdc = preferences.getBoolean("ACDC", true);
        showBatteryVolt = preferences.getBoolean("BATTERYVOLT", true);
        showSrsBackup = preferences.getBoolean("SRSBACKUP", true);
        showSrsCrash = preferences.getBoolean("SRSCRASH", true);
        showSrsFcLock = preferences.getBoolean("SRSFCLOCK", true);
        showVgaDdSwLock = preferences.getBoolean("VGADDSWLOCK", true);
        showVgaDdSwOpen = preferences.getBoolean("VGADDSWOPEN", true);
        showVgaDpUnlock = preferences.getBoolean("VGADPUNL", true);
        showVgaBootKeyLu = preferences.getBoolean("VGABOOTKEYLU", true);
        showVgaBootInterSw = preferences.getBoolean("VGABOOTINTERSW", true);
        showVgaOpenFuelI = preferences.getBoolean("VGAOPENFUELI", true);
        showVgaBootOpenHandle = preferences.getBoolean("VGABOOTOPENHANDLE", true);
        showVgaCentralLock1 = preferences.getBoolean("VGACENTRALOCK1", true);
        showVgaCentralLock2 = preferences.getBoolean("VGACENTRALOCK2", true);
        showVgaDswD = preferences.getBoolean("VGADSWD", true);
        showVgaDswAny = preferences.getBoolean("VGADSWANY", true);
        bootSwitchEnabled = preferences.getBoolean("VGABOOTSW00", true);
        bonnetSwitchEnabled = preferences.getBoolean("VGABONNETSW", true);
        showVgaIgnKey = preferences.getBoolean("VGAIGNKEY", true);
        showVgaIgn = preferences.getBoolean("VGAIGN", true);
        showVgaSpeedDet = preferences.getBoolean("VGASPEEDET", true);
        auxSignal2Enabled = preferences.getBoolean("VGASONICDET", true);
        showVgaGlassBreakDet11 = preferences.getBoolean("VGAGLASSBREAKDET11", true);
        showVgaSirenOn = preferences.getBoolean("VGASIRENON", true);
        showVgaIndDet = preferences.getBoolean("VGAINDDET", true);
        showVgaGlassWire = preferences.getBoolean("VGAGLASSWIRE", true);
        airbagEnabled = preferences.getBoolean("VGAAIRBAG", true);
        showVgaRfDet = preferences.getBoolean("VGARFDET", true);
        showVgaRemoteId = preferences.getBoolean("VGAREMOTEID", true);
        showVgaEccUnit = preferences.getBoolean("VGAECCUNIT", true);
        showVgaImmoSig = preferences.getBoolean("VGAIMMOSIG", true);
        showVgaInteriorLight = preferences.getBoolean("VGAINTERIORLIGHT", true);
        showVgaMassDet = preferences.getBoolean("VGAMASSDET", true);
        showVgaClutchDet = preferences.getBoolean("VGACLUTCHDET", true);
        showVgaBCentrMot = preferences.getBoolean("VGABCENTRMOT", true);
        showVgaDeadlocks = preferences.getBoolean("VGADEADLOCKS", true);
        showVgaDriverDoor = preferences.getBoolean("VGADRIVERDOOR", true);
        showVgaBootFasfd = preferences.getBoolean("VGABOOTFASFD", true);
        showVgaFuelLid99 = preferences.getBoolean("VGAFUELLID99", true);
        showVgaSiren99 = preferences.getBoolean("VGASIREN99", true);
        showVgaAlarmOnDet = preferences.getBoolean("VGAALARMONDET", true);
        showVgaLedOnOff = preferences.getBoolean("VGALEDONOFF", true);
        showVgaDirectFlasher = preferences.getBoolean("VGADIRECTFLASHER", true);
        showVgaStarterRelay = preferences.getBoolean("VGASTARTERRELAY", true);
        showVgaAlarmSetStat = preferences.getBoolean("VGAALARMSETSTAT", true);
        showVgaInclidnaSet = preferences.getBoolean("VGAINCLIDNASET", true);
        showVgaRfTunerAct = preferences.getBoolean("VGARFTUNERACT", true);
        show29Button = preferences.getBoolean("29BUTTON", true);
        show29Alt = preferences.getBoolean("29ALT", true);
        show29CabFan = preferences.getBoolean("29CABFAN", true);
        show29Position = preferences.getBoolean("29POSITION", true);
        show29RButton = preferences.getBoolean("29RBUT", true);
        show29RoadSpeed = preferences.getBoolean("29ROADSPD", true);
        show29Solar = preferences.getBoolean("29SOLAR", true);
        show29StepAir = preferences.getBoolean("29STEPAIR", true);
        show29StepDriver = preferences.getBoolean("29STEPDRVR", true);
        show29StepDcorvr = preferences.getBoolean("29STEPDCORVR", true);
        show29AirDSwitch = preferences.getBoolean("29AIRDSW", true);
        show29LeftSwitch = preferences.getBoolean("29LEFTSW", true);
        show29RightSwitch = preferences.getBoolean("29RIGHTSW", true);
        show29FanSwitch = preferences.getBoolean("29FANSW", true);
        show29CabTemp = preferences.getBoolean("29CABTEMP", true);
        show29AmbTemp = preferences.getBoolean("29AMTEMP", true);
        show29EctTemp = preferences.getBoolean("29ECTTEMP", true);
        show29EvapTemp = preferences.getBoolean("29EVAPTEMP", true);
        show29FanPowerCom = preferences.getBoolean("29FANPOWERCOM", true);
        showPslPotM1 = preferences.getBoolean("PSLPOTM1", true);
        showPslPotM2 = preferences.getBoolean("PSLPOTM2", true);
        showPslPotM3 = preferences.getBoolean("PSLPOTM3", true);
        showPslPotM4 = preferences.getBoolean("PSLPOTM4", true);
        showPslSpeedM1 = preferences.getBoolean("PSLSPEEDM1", true);
        showPslSpeedM2 = preferences.getBoolean("PSLSPEEDM2", true);
        showPslSpeedM3 = preferences.getBoolean("PSLSPEEDM3", true);
        auxSignal3Enabled = preferences.getBoolean("PSLSPEEDM4", true);
        showPslRelays = preferences.getBoolean("PSLRELAYS", true);
        showPslSsw = preferences.getBoolean("PSLSSW", true);
        showPslBattery = preferences.getBoolean("PSLBAT", true);
        showPsrPotM1 = preferences.getBoolean("PSRPOTM1", true);
        ecuStatusEnabled = preferences.getBoolean("PSRPOTM2", true);
        showPsrPotM3 = preferences.getBoolean("PSRPOTM3", true);
        showPsrPotM4 = preferences.getBoolean("PSRPOTM4", true);
        showPsrSpeedM1 = preferences.getBoolean("PSRSPEEDM1", true);
        showPsrSpeedM2 = preferences.getBoolean("PSRSPEEDM2", true);
        showPsrSpeedM3 = preferences.getBoolean("PSRSPEEDM3", true);
        showPsrSpeedM4 = preferences.getBoolean("PSRSPEEDM4", true);
        showPsrRelays = preferences.getBoolean("PSRRELAYS", true);
        showPsrSsw = preferences.getBoolean("PSRSSW", true);
        showPsrBattery = preferences.getBoolean("PSRBAT", true);
        showCpmEct = preferences.getBoolean("CPMECT", true);
        showCpmAmbTemp = preferences.getBoolean("CPMAMBT", true);
        showCpmBattery = preferences.getBoolean("CPMBAT", true);
        showCpmOpTime = preferences.getBoolean("CPMOPTIM", true);
        showCpm15Supply = preferences.getBoolean("CPM15SUP", true);
        showCpmGenD = preferences.getBoolean("CPMGEND", true);
        showCpmTime = preferences.getBoolean("CPMTIM", true);
        showCpmCoolant = preferences.getBoolean("CPMCOOLANT", true);
        showCpmSupplyStatus = preferences.getBoolean("CPMSUPSTAT", true);
        showCpmFanStatus = preferences.getBoolean("CPMFANSTAT", true);
        showCpmFuelPumpStatus = preferences.getBoolean("CPMFUELPUMPSTAT", true);
        showCpmGlowPlugStatus = preferences.getBoolean("CPMGLOWPLUGSTAT", true);
        showSrs99Time = preferences.getBoolean("SRS99TIME", true);
        showSrs99SftSwStatus = preferences.getBoolean("SRS99SFTSWSTAT", true);
        showSrs99LampStatus = preferences.getBoolean("SRS99LAMPSTAT", true);
        showSrs99BeltDriverCurrent = preferences.getBoolean("SRS99BELTDRVRCUR", true);
        showSrs99BeltDriverStatus = preferences.getBoolean("SRS99BELTDRVRSTAT", true);
        showSrs99BeltDriverDefect = preferences.getBoolean("SRS99BELTDRVRDEF", true);
        showSrs99BeltPassengerCurrent = preferences.getBoolean("SRS99BELTPASSCUR", true);
        showSrs99BeltPassengerStatus = preferences.getBoolean("SRS99BELTPASSTAT", true);
        showSrs99BeltPassengerDefect = preferences.getBoolean("SRS99BELTPASDEF", true);
        showSrs99PassengerAirbagSwitch = preferences.getBoolean("SRS99PASAIRBAGSW", true);
        showSrs99PassengerAirbagSwitchOhm = preferences.getBoolean("SRS99PASAIRBAGSWOHM", true);
        showSrs99PassengerAirbagSwitchTime = preferences.getBoolean("SRS99PASAIRBAGSWTIM", true);
        showSrs99LeftAccVolt = preferences.getBoolean("SRS99LEFTACCVOLT", true);
        showSrs99RightAccVolt = preferences.getBoolean("SRS99RIGHTACCVOLT", true);
        showSrs99SupplyVolt = preferences.getBoolean("SRS99SUPPLYVOLT", true);
        showSrs99ReserveVolt = preferences.getBoolean("SRS99RESERVVOLT", true);
        showSrs99LeftCrash = preferences.getBoolean("SRS99LEFTCRASH", true);
        showSrs99RightCrash = preferences.getBoolean("SRS99RIGHTCRASH", true);
        showSrs99ResIgnLoop1 = preferences.getBoolean("SRS99RESIGNLOOP1", true);
        showSrs99ResIgnLoop2 = preferences.getBoolean("SRS99RESIGNLOOP2", true);
        showSrs99ResIgnLoop3 = preferences.getBoolean("SRS99RESIGNLOOP3", true);
        showSrs99ResIgnLoop4 = preferences.getBoolean("SRS99RESIGNLOOP4", true);
        showSrs99ResIgnLoop5 = preferences.getBoolean("SRS99RESIGNLOOP5", true);
        showSrs99ResIgnLoop6 = preferences.getBoolean("SRS99RESIGNLOOP6", true);
        showSrs99ResIgnLoop7 = preferences.getBoolean("SRS99RESIGNLOOP7", true);
        auxSignal4Enabled = preferences.getBoolean("SRS99RESIGNLOOP8", true);
        showMe7Speedo = preferences.getBoolean("ME7SPEEDO", true);
        showMe7Rpm = preferences.getBoolean("ME7RPM", true);
        showMe7Throttle = preferences.getBoolean("ME7THRT", true);
        showMe7ThrottleDesired = preferences.getBoolean("ME7THRTDES", true);
        showMe7Ignition = preferences.getBoolean("ME7IGN", true);
        showMe7Maf = preferences.getBoolean("ME7MAF", true);
        showMe7BoostPressure = preferences.getBoolean("ME7BOOSTPRES", true);
        showMe7BoostPressureRef = preferences.getBoolean("ME7BOOSTPRESREF", true);
        showMe7Ect = preferences.getBoolean("ME7ECT", true);
        showMe7Iat = preferences.getBoolean("ME7IAT", true);
        showMe7OilTemp = preferences.getBoolean("ME7OILTEMP", true);
        showMe7OilPressureSwitch = preferences.getBoolean("ME7OILPRESSW", true);
        showMe7CatTemp1 = preferences.getBoolean("ME7CATTEMP1", true);
        showMe7CatTemp2 = preferences.getBoolean("ME7CATTEMP2", true);
        showMe7EcmTemp = preferences.getBoolean("ME7ECMTEMP", true);
        showMe7RelEngineLoad = preferences.getBoolean("ME7RELENGLOAD", true);
        showMe7EvapValve = preferences.getBoolean("ME7EVAPVALVE", true);
        showMe7FuelLevel = preferences.getBoolean("ME7FUELLEVEL", true);
        showMe7FuelTankPressure = preferences.getBoolean("ME7FUELTANKPRES", true);
        showMe7Lambda1V = preferences.getBoolean("ME7LAM1V", true);
        showMe7Lambda2V = preferences.getBoolean("ME7LAM2V", true);
        showEtmPot1 = preferences.getBoolean("ETMPOT1", true);
        showEtmPot2 = preferences.getBoolean("ETMPOT2", true);
        showEtmAccPedal = preferences.getBoolean("ETMACCPEDAL", true);
        showEtmIntakeThrottle = preferences.getBoolean("ETMINTAKETHR", true);
        showEtmIntakeDesired = preferences.getBoolean("ETMINTAKEDES", true);
        showEtmAbsLt = preferences.getBoolean("ETMABSLT", true);
        showEtmDiff = preferences.getBoolean("ETMDIFF", true);
        showEtmDiffMax = preferences.getBoolean("ETMDIFFMAX", true);
        // TCM keys use an upper-case "TCM" prefix with a lower-case "x". Since lookups are
        // case-sensitive, "TCMX9B" would be a different key.
        showTcmX9B = preferences.getBoolean("TCMx9B", true);
        showTcmX0Bb = preferences.getBoolean("TCMx0Bb", true);
        showTcmX0B = preferences.getBoolean("TCMx0B", true);
        showTcmX96 = preferences.getBoolean("TCMx96", true);
        showTcmX14c = preferences.getBoolean("TCMx14c", true);
        showTcmX98 = preferences.getBoolean("TCMx98", true);
        showTcmX95 = preferences.getBoolean("TCMx95", true);
        showTcmX97 = preferences.getBoolean("TCMx97", true);
        showTcmX10b = preferences.getBoolean("TCMx10b", true);
        showTcmX03 = preferences.getBoolean("TCMx03", true);
        showTcmX10 = preferences.getBoolean("TCMx10", true);
        showTcmX9F = preferences.getBoolean("TCMx9F", true);
        showTcmX09 = preferences.getBoolean("TCMx09", true);
        showTcmX14 = preferences.getBoolean("TCMx14", true);
        showTcmX14b = preferences.getBoolean("TCMx14b", true);
        showTcmXD4 = preferences.getBoolean("TCMxD4", true);
        showTcmX12 = preferences.getBoolean("TCMx12", true);
        // currentGearEnabled, coolantTempFlag22, engineRunningEnabled and engineTorqueEnabled are
        // set from TCM hex-style keys. Each defaults to true.
        currentGearEnabled = preferences.getBoolean("TCMx72", true);
        showTcmX72b = preferences.getBoolean("TCMx72b", true);
        showTcmX0C = preferences.getBoolean("TCMx0C", true);
        coolantTempFlag22 = preferences.getBoolean("TCMx16", true);
        engineRunningEnabled = preferences.getBoolean("TCMx16b", true);
        engineTorqueEnabled = preferences.getBoolean("TCMx15", true);
        showTcmX13 = preferences.getBoolean("TCMx13", true);
        showTcmXD1 = preferences.getBoolean("TCMxD1", true);
        showTcmX13b = preferences.getBoolean("TCMx13b", true);
        showTcmX15b = preferences.getBoolean("TCMx15b", true);
        showTcmX94 = preferences.getBoolean("TCMx94", true);
        showTcmX99 = preferences.getBoolean("TCMx99", true);
        showTcmXD5 = preferences.getBoolean("TCMxD5", true);
        // This reads the same key "TCMx09" as showTcmX09 above. Both flags therefore always end up
        // with the same value after this method.
        showTcmX09Second = preferences.getBoolean("TCMx09", true);
        showTcmXA4a = preferences.getBoolean("TCMxA4a", true);
        showTcmXA4b = preferences.getBoolean("TCMxA4b", true);
        showTcmXA4c = preferences.getBoolean("TCMxA4c", true);
        showTcmXA4d = preferences.getBoolean("TCMxA4d", true);
        showTcmX12b = preferences.getBoolean("TCMx12b", true);
        showTcmX12c = preferences.getBoolean("TCMx12c", true);
        showTcmX90 = preferences.getBoolean("TCMx90", true);
        showTcmX90b = preferences.getBoolean("TCMx90b", true);
        showTcmX90c = preferences.getBoolean("TCMx90c", true);
        showTcmX06 = preferences.getBoolean("TCMx06", true);
        showTcmX06b = preferences.getBoolean("TCMx06b", true);
        showTcmX06c = preferences.getBoolean("TCMx06c", true);
        showTcmX06d = preferences.getBoolean("TCMx06d", true);
        showTcmX91 = preferences.getBoolean("TCMx91", true);
        showTcmX0D = preferences.getBoolean("TCMx0D", true);
        showTcmX0Db = preferences.getBoolean("TCMx0Db", true);
        showTcmX9E = preferences.getBoolean("TCMx9E", true);
        showTcmX32 = preferences.getBoolean("TCMx32", true);
        showTcmX08 = preferences.getBoolean("TCMx08", true);
        showTcmXD0 = preferences.getBoolean("TCMxD0", true);
        showTcmXC0 = preferences.getBoolean("TCMxC0", true);
        showAbs99A501a = preferences.getBoolean("ABS99A501a", true);
        showAbs99A501b = preferences.getBoolean("ABS99A501b", true);
        showAbs99A501c = preferences.getBoolean("ABS99A501c", true);
        showAbs99A501d = preferences.getBoolean("ABS99A501d", true);
        showAbs99A501a1 = preferences.getBoolean("ABS99A501a1", true);
        showAbs99A501a2 = preferences.getBoolean("ABS99A501a2", true);
        showAbs99A501a3 = preferences.getBoolean("ABS99A501a3", true);
        showAbs99A501a4 = preferences.getBoolean("ABS99A501a4", true);
        showAbs99A501c1 = preferences.getBoolean("ABS99A501c1", true);
        showAbs99A501c2 = preferences.getBoolean("ABS99A501c2", true);
        showAbs99A501c3 = preferences.getBoolean("ABS99A501c3", true);
        showAbs99A501c4 = preferences.getBoolean("ABS99A501c4", true);
        // This reads the same key "ABS99A501d" as showAbs99A501d above. Both flags therefore
        // always hold the same value after this method.
        showAbs99A501dSecond = preferences.getBoolean("ABS99A501d", true);
        showAbs99A510a = preferences.getBoolean("ABS99A510a", true);
        showAbs99A510b = preferences.getBoolean("ABS99A510b", true);
        showAbs99A510c = preferences.getBoolean("ABS99A510c", true);
        showAbs99A510d = preferences.getBoolean("ABS99A510d", true);
        showAbs99A510e = preferences.getBoolean("ABS99A510e", true);
        showAbs99A515a = preferences.getBoolean("ABS99A515a", true);
        // The disc-temperature and AWD flags here are set from "ABS99A515…" and "ABS99A509…" keys.
        // Each defaults to true when the key is missing.
        discTempFrontLeftEnabled = preferences.getBoolean("ABS99A515b", true);
        discTempFrontRightEnabled = preferences.getBoolean("ABS99A515c", true);
        showAbs99A515d = preferences.getBoolean("ABS99A515d", true);
        showAbs99A509b = preferences.getBoolean("ABS99A509b", true);
        awdAccSensorEnabled = preferences.getBoolean("ABS99A509c", true);
        showAbs99A509d = preferences.getBoolean("ABS99A509d", true);
        showAbs99A509e = preferences.getBoolean("ABS99A509e", true);
        showAbs99A509e1 = preferences.getBoolean("ABS99A509e1", true);
        showAbs99A509f = preferences.getBoolean("ABS99A509f", true);
        showAbs99A509g = preferences.getBoolean("ABS99A509g", true);
        showAbs99A509h = preferences.getBoolean("ABS99A509h", true);
        showAbs99A50B1 = preferences.getBoolean("ABS99A50B1", true);
        showAbs99A50B2 = preferences.getBoolean("ABS99A50B2", true);
        showAbs99A50B3 = preferences.getBoolean("ABS99A50B3", true);
        showAbs99A50B4 = preferences.getBoolean("ABS99A50B4", true);
        showAbs99A50B5 = preferences.getBoolean("ABS99A50B5", true);
        showAbs99A50B6 = preferences.getBoolean("ABS99A50B6", true);
        showAbs99A50B7 = preferences.getBoolean("ABS99A50B7", true);
        showAbs99A50B8 = preferences.getBoolean("ABS99A50B8", true);
        showAbs99A50B9 = preferences.getBoolean("ABS99A50B9", true);
        showAbs99A50BA = preferences.getBoolean("ABS99A50BA", true);
        showAbs99A50BB = preferences.getBoolean("ABS99A50BB", true);
        showAbs99A50BC = preferences.getBoolean("ABS99A50BC", true);
        showAbs99A50BD = preferences.getBoolean("ABS99A50BD", true);
        // MSA158 keys use an underscore separator, unlike the other groups. Some differ from the
        // field name in suffix only, such as "MSA158_RPMs" for showMsa158RpmSet.
        showMsa158AddHeat1 = preferences.getBoolean("MSA158_ADDHEAT1", true);
        showMsa158AddHeat2 = preferences.getBoolean("MSA158_ADDHEAT2", true);
        showMsa158GlowRelay = preferences.getBoolean("MSA158_GLOWRL", true);
        showMsa158AcRequest = preferences.getBoolean("MSA158_ACREQ", true);
        showMsa158AcRelay = preferences.getBoolean("MSA158_ACREL", true);
        showMsa158FanHalf = preferences.getBoolean("MSA158_FCHALF", true);
        showMsa158FanFull = preferences.getBoolean("MSA158_FCFULL", true);
        showMsa158Cruise1 = preferences.getBoolean("MSA158_CRUISE1", true);
        showMsa158Cruise2 = preferences.getBoolean("MSA158_CRUISE2", true);
        showMsa158Cruise3 = preferences.getBoolean("MSA158_CRUISE3", true);
        showMsa158Cruise4 = preferences.getBoolean("MSA158_CRUISE4", true);
        showMsa158BrakeSwitch = preferences.getBoolean("MSA158_BKSW", true);
        showMsa158FuelValve = preferences.getBoolean("MSA158_FVALVE", true);
        showMsa158Rpm = preferences.getBoolean("MSA158_RPM", true);
        showMsa158RpmSet = preferences.getBoolean("MSA158_RPMs", true);
        showMsa158FuelTemp = preferences.getBoolean("MSA158_FTEMP", true);
        showMsa158AirTemp = preferences.getBoolean("MSA158_ATEMP", true);
        showMsa158Ect = preferences.getBoolean("MSA158_ECT", true);
        showMsa158EcmTemp = preferences.getBoolean("MSA158_ECMT", true);
        showMsa158Speedo = preferences.getBoolean("MSA158_SPEEDO", true);
        showMsa158PedalAnalog = preferences.getBoolean("MSA158_PEDALAN", true);
        showMsa158PedalPwm = preferences.getBoolean("MSA158_PEDALPWM", true);
        showMsa158BrakePedal = preferences.getBoolean("MSA158_BRAKEP", true);
        showMsa158ClutchPedal = preferences.getBoolean("MSA158_CLUTCHP", true);
        showMsa158AcPressure = preferences.getBoolean("MSA158_ACPRESS", true);
        showMsa158AmbPressure = preferences.getBoolean("MSA158_AMBAPRES", true);
        showMsa158BoostPressureA = preferences.getBoolean("MSA158_BOOSTPRESA", true);
        showMsa158BoostPressureD = preferences.getBoolean("MSA158_BOOSTPRESD", true);
        showMsa158TurboControlValve = preferences.getBoolean("MSA158_TURBOCTRLVAL", true);
        showMsa158AirMassA = preferences.getBoolean("MSA158_AIRMASSA", true);
        showMsa158AirMassD = preferences.getBoolean("MSA158_AIRMASSD", true);
        showMsa158InjValveA = preferences.getBoolean("MSA158_INJVALA", true);
        showMsa158InjValveD = preferences.getBoolean("MSA158_INJVALD", true);
        showMsa158InjTiming = preferences.getBoolean("MSA158_INJTIM", true);
        showMsa158EgrAct = preferences.getBoolean("MSA158_EGRACT", true);
        showMsa158FuelConsumption = preferences.getBoolean("MSA158_FUELCON", true);
        showMsa158BatteryVolt = preferences.getBoolean("MSA158_BATVOLT", true);
        showMsa158AltLoad = preferences.getBoolean("MSA158_ALTLOAD", true);
        showMsa158QaFuelA = preferences.getBoolean("MSA158_QAFUELA", true);
        showMsa158QaFuelD = preferences.getBoolean("MSA158_QAFUELD", true);
        showMsa158InjQuantity = preferences.getBoolean("MSA158_INJQ", true);
        showMsa158InjQuantityStart = preferences.getBoolean("MSA158_INJQST", true);
        showMsa158PoStart = preferences.getBoolean("MSA158_POSTART", true);
        showMsa158PoStop = preferences.getBoolean("MSA158_POSTOP", true);
        showMsa158FuelQua1 = preferences.getBoolean("MSA158_FUELQUA1", true);
        showMsa158FuelQua2 = preferences.getBoolean("MSA158_FUELQUA2", true);
        showMsa158FuelQua3 = preferences.getBoolean("MSA158_FUELQUA3", true);
        showMsa158FuelQua4 = preferences.getBoolean("MSA158_FUELQUA4", true);
        // The raw flags use "RAW" plus a two-character suffix as the key. Each suffix is a
        // distinct key, so "RAW0E" and "RAW0F" are not related to "RAW00".
        showRaw00 = preferences.getBoolean("RAW00", true);
        showRaw01 = preferences.getBoolean("RAW01", true);
        showRaw02 = preferences.getBoolean("RAW02", true);
        showRaw03 = preferences.getBoolean("RAW03", true);
        showRaw04 = preferences.getBoolean("RAW04", true);
        showRaw05 = preferences.getBoolean("RAW05", true);
        showRaw06 = preferences.getBoolean("RAW06", true);
        showRaw07 = preferences.getBoolean("RAW07", true);
        showRaw08 = preferences.getBoolean("RAW08", true);
        showRaw09 = preferences.getBoolean("RAW09", true);
        showRaw0A = preferences.getBoolean("RAW0A", true);
        showRaw10 = preferences.getBoolean("RAW10", true);
        showRaw14 = preferences.getBoolean("RAW14", true);
        showRaw16 = preferences.getBoolean("RAW16", true);
        showRaw42 = preferences.getBoolean("RAW42", true);
        showRaw43 = preferences.getBoolean("RAW43", true);
        showRaw44 = preferences.getBoolean("RAW44", true);
        showRaw45 = preferences.getBoolean("RAW45", true);
        showRaw46 = preferences.getBoolean("RAW46", true);
        showRaw0E = preferences.getBoolean("RAW0E", true);
        showRaw0F = preferences.getBoolean("RAW0F", true);
        showRaw60 = preferences.getBoolean("RAW60", true);
        showRaw64 = preferences.getBoolean("RAW64", true);
        showRaw6E = preferences.getBoolean("RAW6E", true);
    }
}
