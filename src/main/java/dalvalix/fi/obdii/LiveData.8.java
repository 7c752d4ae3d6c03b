package dalvalix.fi.obdii;

import android.app.Activity;
import android.widget.HorizontalScrollView;
import android.widget.Toast;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This activity holds the live-data selection flags and turns them into command lists. The flags
 * are per instance, while checkedKeys, ecuCommands and the init sets are static and shared.
 */
public class LiveData extends Activity {

	  //**Live Data Definitions**//
    
	  public HorizontalScrollView chartScroll1;
	  
	  /**
	   * Static. It is set by buildCommandList when dataMode is 6 and is not cleared there.
	   */
	  public static boolean queuedSwapPending = false;

      /**
       * This selects which block of buildCommandList builds the list. Protocol 3 also selects and
       * adjusts ecuCommands.
       */
      public int protocolId;
      
      /**
       * Static and shared by all instances, with a default of 3. buildCommandList compares it
       * against 6.
       */
      public static int dataMode = 3;

      /**
       * This refers to one of the ecuQueryCommands arrays below, so edits made through it change
       * that array.
       */
      public static String ecuCommands[];
      /**
       * Static. It is replaced on every buildCommandList call.
       */
      public static String [] checkedKeys;
      /**
       * These init sets are chosen by dataLength for protocol 3. Their ATSH 84 and ATSH 87 entries
       * can be rewritten in place by buildCommandList.
       */
      public static String [] ecuQueryCommandsA = {"ATIIA 51", 		
      										"ATWM 82 51 13 A1", 
      										"ATSI",
      										"ATSH 83 51 13",
      										"ATE0",
      										"AE01",
      										"ATSH 84 51 13"
      										};
      
      public static String [] ecuQueryCommandsB = {"ATIIA 6E", 
      													"ATSH 83 6E 13", 
      													"ATE0",
      													"AE01",
      													"ATSH 84 6E 13"
      													};
      
      
	  public static String ecuQueryCommandsC[] = { "ATIIA 01", 
		  												"ATWM 82 01 13 A1", 
		  												"ATSI",
		  												"ATSH 83 01 13",
		  												"ATE0",
		  												"AE01",
		  												"ATSH 84 01 13"
		  												};
	    
	  public static String [] ecuQueryCommandsD = {"ATIIA 58", 
		  												"ATWM 82 58 13 A1", 
		  												"ATSI",
		  												"ATSH 83 58 13",
		  												"ATE0",
		  												"AE01",
		  												"ATSH 84 58 13"
		  												};
	    
	  public static String [] ecuQueryCommandsE = {"ATIIA 91", 
		  												"ATWM 82 11 13 A1", 
		  												"ATSI",
		  												"ATKW",
		  												"ATSH 83 11 13",
		  												"ATE0",
		  												"AE01",
		  												"ATSH 84 11 13"
		  												};

	  public static String [] ecuQueryCommandsF = {"ATIIA 7A", 
		  												"ATSH 82 7A 13", 
		  												"A1",
		  												"ATSH 83 7A 13",
		  												"ATE0",
		  												"AE01",
		  												"AE01",
		  												"ATSH 84 7A 13"
		  												};
	    
	  public static String ecuQueryCommandsG[] = { 
													"ATST FF",
													"ATIIA C1", 
													"ATWM 82 41 13 A1", 
													"ATSI",
													"ATSH 83 41 13",
													"B9F0",
													"ATSH 84 41 13"
													};
	    

		public boolean mode7Pid0C;

		public boolean brakePedalEnabled;

		public boolean combiOilt;

		public boolean alarmSetEnabled;

		public boolean componentSupplyVoltageFlag;

		public boolean etmPot2;

		public boolean mode22Pid0DValue1;

		public boolean addHeater2Enabled;

		public boolean mode7Pid0D;

		public boolean clutchPedalEnabled;

		public boolean absFrontLeftFlag;

		public boolean mode10Pid71Value10;

		public boolean combustionFanStatusFlag;

		public boolean etmAccPedal;

		public boolean mode22Pid0DValue2;

		public boolean mode24Id004E;

		public boolean mode7Pid0E;

		public boolean mode1Pid72Value5;

		public boolean absFrontRightFlag;

		public boolean mode10Pid71Value11;

		public boolean cpmFuelPumpStat;

		public boolean etmIntakeThr;

		public boolean mode22Pid9E;

		public boolean acRequestEnabled;

		public boolean mode7Pid0F;

		public boolean mode1Pid72Value6;

		public boolean absBackLeftFlag;

		public boolean acButtonFlag;

		public boolean cpmGlowPlugStat;

		public boolean etmIntakeDes;

		public boolean mode22Pid32;

		public boolean acRelayEnabled;

		public boolean mode7Pid10;

		public boolean mode1PidD1;

		public boolean absBackRightFlag;

		public boolean alt29;

		public boolean mode15Pid20;

		public boolean etmAbsLt;

		public boolean mode22Pid08;

		public boolean coolantFanHalfEnabled;

		public boolean mode7Pid11;

		public boolean engineSpeedFlag8;

		public boolean absGravity;

		public boolean cabFan29;

		public boolean mode15Pid21Value1;

		public boolean etmDiff;

		public boolean mode22PidD0;

		public boolean coolantFanFullEnabled;

		public boolean mode7Pid14;

		public boolean coolantTempFlag8;

		public boolean absBrakeLight;

		public boolean damperRecirculationFlag;

		public boolean mode15Pid21Value2;

		public boolean etmDiffMax;

		public boolean mode22PidC0;

		public boolean cruiseOnOffButtonFlag;

		public boolean mode7Pid15;

		public boolean batteryVoltageFlag8;

		public boolean absLamp;

		public boolean mode11Pid0F;

		public boolean driverBeltCurrentEnabled;

		public boolean mode22Pid9B;

		public boolean mode22PidCC;

		public boolean cruiseResumeButtonFlag;

		/**
		 * For protocol 3 this picks the init set, using values 0 to 6.
		 */
		public int dataLength;

		public boolean mode5Pid01;

		public boolean mode8Pid04;

		public boolean acdc;

		public boolean mode11Pid5D;

		public boolean driverBeltFastenedEnabled;

		public boolean mode22Pid0B;

		public boolean abs99A501a;

		public boolean cruiseSetPlusButtonFlag;

		public boolean e6Mode;

		public boolean ectFlag;

		public boolean batteryVolt;

		public boolean mode11Pid56;

		public boolean driverBeltDefectEnabled;

		public boolean batteryPowerEnabled;

		public boolean abs99A501b;

		public boolean cruiseSetMinusButtonFlag;

		public boolean e6Mode2;

		public boolean engineBoostFlag;

		public boolean backupPowerReserveFlag;

		public boolean damperAirDistributionFlag;

		public boolean mode15Pid25;

		public boolean mode22Pid96;

		public boolean abs99A501c;

		public boolean brakeLightEnabled;

		public boolean e6Atf;

		public boolean ambientTempEnabled;

		public boolean crashDataFlag;

		public boolean damperDriverFlag;

		public boolean mode15Pid21Value3;

		public boolean differentialSpeedEnabled;

		public boolean abs99A501d;

		public boolean mode24Id0040;

		public boolean e6Gear;

		public boolean atmPresEnabled;

		public boolean mode4Pid04;

		public boolean damperPassengerFlag;

		public boolean mode15Pid21Value4;

		public boolean mode22Pid98;

		public boolean abs99A501a1;

		public boolean engineSpeedFlag7;

		public boolean arrowLightStatusFlag;

		public boolean mode8Pid0B;

		public boolean doorLockDriverFlag;

		public boolean airDistributionSwitchFlag;

		public boolean mode15Pid21Value5;

		public boolean mode22Pid95;

		public boolean abs99A501a2;

		public boolean mode24Id0075;

		public boolean e6Rpm;

		public boolean mode8Pid10Value1;

		public boolean doorUnlockDriverFlag;

		public boolean mode11Pid16;

		public boolean mode15Pid26;

		public boolean mode22Pid97;

		public boolean abs99A501a3;

		public boolean mode24Id0062;

		public boolean batteryVoltageFlag5;

		public boolean mode8Pid10Value2;

		public boolean doorUnlockPassengerFlag;

		public boolean mode11Pid17;

		public boolean mode15Pid27;

		public boolean mode22Pid10;

		public boolean abs99A501a4;

		public boolean airTempEnabled;

		public boolean e6Tq;

		public boolean mode8Pid0AValue4;

		public boolean bootKeyUnlockEnabled;

		public boolean fanSw29;

		public boolean mode15Pid22Value1;

		public boolean catalystTempFlag;

		public boolean coolantTempEnabled;

		public long lastRefreshTime;

		public boolean e6Throttle;

		public boolean mode8Pid14;

		public boolean bootInteriorLockFlag;

		public boolean cabTemp29;

		public boolean mode15Pid22Value2;

		public boolean catalystTemp2Flag;

		public boolean abs99A501c2;

		public boolean ecmTempEnabled;

		public boolean e6Emerg;

		public boolean mode8Pid16;

		public boolean mode10Pid70Value1;

		public boolean amTemp29;

		public boolean mode15Pid23Value1;

		public boolean mode22Pid9F;

		public boolean abs99A501c3;

		public boolean mode24Id008D;
    
	  /**
	   * This builds checkedKeys from the flags for the current protocolId. For protocol 3 it also
	   * picks and adjusts ecuCommands. The list is rebuilt from scratch on every call, so the
	   * previous checkedKeys is replaced, not extended. It ends by showing a hint for large
	   * selections and, in dataMode 6, setting queuedSwapPending.
	   */
	  public void buildCommandList(){
			// Commands are appended in the order of the if blocks below, and that order becomes
			// the order of checkedKeys. The protocol 3 header check reads its first entry.
			// protocolId holds one value, so at most one block runs, and an id with no block gives
			// an empty list.
			ArrayList<String> lst=new ArrayList<String>();

		    // Protocol 0 always adds A50701 1, whatever the flags. combiOilt only adds a second
		    // command.
		    if(protocolId == 0){
				lst.add("A50701 1");
				if(combiOilt){
					lst.add("A54401 1");
				}
		    }
		    	    
		    if(protocolId == 1)
		    {
		    	if(mode1Pid6E)
		    	{
		    		lst.add("A56E01");
		    	}
		    	
		    	if(mode1Pid64)
		    	{
		    		lst.add("A56401");
		    	}

		    	if(mode1PidBF)
		    	{
		    		lst.add("A5BF01");
		    	}
		    	
		    	if(mode1Pid60)
		    	{
		    		lst.add("A56001");
		    	}

		    	if(mode1Pid62)
		    	{
		    		lst.add("A56201");
		    	}
		    	
		    	if(mode1Pid6C)
		    	{
		    		lst.add("A56C01");
		    	}
		    	
		    	if(mode1Pid4B)
		    	{
		    		lst.add("A54B01");
		    	}
		    	
		    	if(mode1Pid76)
		    	{
		    		lst.add("A57601");
		    	}
		    	
		    	if(mode1Pid8D)
		    	{
		    		lst.add("A58D01");
		    	}

		    	if(mode1PidA8)
		    	{
		    		lst.add("A5A801");
		    	}

		    	if(mode1PidB6)
		    	{
		    		lst.add("A5B601");
		    	}
		    	
		    	if(mode1Pid6F)
		    	{
		    		lst.add("A56F01");
		    	}

		    	if(mode1Pid41)
		    	{
		    		lst.add("A54101");
		    	}

		    	// The | operators evaluate every flag, unlike ||, but give the same boolean
		    	// result. Any of these eight flags needs the same command, which is added only
		    	// once.
		    	if(mode1Pid72Value1 | mode1Pid72Value2 | mode1Pid72Value3 | mode1Pid72Value4 | brakePedalEnabled | clutchPedalEnabled | mode1Pid72Value5 | mode1Pid72Value6)
		    	{
		    		lst.add("A57201");
		    	}

		    	if(mode1PidD1)
		    	{
		    		lst.add("A5D101");
		    	}
				
		    }
		    
		    if(protocolId == 5)
		    {
		    	if(mode5Pid01)
		    	{
		    		lst.add("A50101 1");
		    	}
		    	
		    	if(e6Mode || e6Mode2)
		    	{
		    		lst.add("A50501 1");
		    	}

		    	if(e6Atf)
		    	{
		    		lst.add("A50C01 1");
		    	}
		    	
		    	if(mode5Pid12)
		    	{
		    		lst.add("A51201 1");
		    	}
		    	
		    	if(e6Gear)
		    	{
		    		lst.add("A57201 1");
		    	}
		    	
		    	if(arrowLightStatusFlag)
		    	{
		    		lst.add("A54101 1");
		    	}
		    	
		    	if(e6Rpm)
		    	{
		    		lst.add("A51001 1");
		    	}
		    	
		    	if(batteryVoltageFlag5)
		    	{
		    		lst.add("A50B01 1");
		    	}
		    	
		    	if(e6Tq)
		    	{
		    		lst.add("A50F01 1");
		    	}
		    	
		    	if(e6Throttle)
		    	{
		    		lst.add("A50E01 1");
		    	}
		    	
		    	if(e6Emerg)
		    	{
		    		lst.add("A57001 1");
		    	}
		    	
		    	if(mode5Pid06)
		    	{
		    		lst.add("A50601 1");
		    	}

		    	if(mode5Pid07)
		    	{
		    		lst.add("A50701 1");
		    	}

		    	if(mode5Pid08)
		    	{
		    		lst.add("A50801 1");
		    	}

		    	if(mode5Pid0D)
		    	{
		    		lst.add("A50D01 1");
		    	}
		    	
		    	if(mode5Pid48)
		    	{
		    		lst.add("A54801 1");
		    	}
		    	
		    	if(mode5Pid02)
		    	{
		    		lst.add("A50201 1");
		    	}
		    	
		    	// & binds tighter than |, so each pair groups before the ORs. The whole test
		    	// equals mode5Pid04Value1 || mode5Pid04Value2: it is true for (true,false),
		    	// (false,true) and (true,true), and false only for (false,false).
		    	if(mode5Pid04Value1 & !mode5Pid04Value2|!mode5Pid04Value1 & mode5Pid04Value2|mode5Pid04Value1 & mode5Pid04Value2)
		    	{
		    		lst.add("A50401 1");
		    	}
		    	
		    	if(mode5Pid03)
		    	{
		    		lst.add("A50301 1");
		    	}
		    	
		    	if(mode5Pid42)
		    	{
		    		lst.add("A54201 1");
		    	}
		    	
		    	if(mode5Pid43)
		    	{
		    		lst.add("A54301 1");
		    	}
		    	
		    	if(mode5Pid44)
		    	{
		    		lst.add("A54401 1");
		    	}
		    	
		    	if(mode5Pid45)
		    	{
		    		lst.add("A54501 1");
		    	}
		    	
		    	if(mode5Pid46)
		    	{
		    		lst.add("A54601 1");
		    	}

                if(mode5Pid47)
		    	{
		    		lst.add("A54701 1");
		    	}
				
		    }
		    
		    if(protocolId == 6)
		    {
		    	// The four wheel flags and absGravity share one slot. If absGravity is set, only
		    	// A50701 1 is sent, even when wheel flags are also set; otherwise A50101 1 is
		    	// sent. The two are never both added.
		    	if(absFrontLeftFlag || absFrontRightFlag || absBackLeftFlag || absBackRightFlag || absGravity)
		    	{
		    		if(!absGravity)
		    			lst.add("A50101 1");
		    		if(absGravity)
		    			lst.add("A50701 1");
		    	}
		    	
		    	if(absBrakeLight)
		    	{
		    		lst.add("A50901 1");
		    	}
		    	
		    	if(absLamp)
		    	{
		    		lst.add("A51001 1");
		    	}
				
		    }
		    
		    if(protocolId == 4)
		    {
		    	if(acdc || batteryVolt || backupPowerReserveFlag)
		    	{
		    		lst.add("A50201");	
		    	}
		    	
		    	if(crashDataFlag)
		    	{
		    		lst.add("A50301");	
		    	}

		    	if(mode4Pid04)
		    	{
		    		lst.add("A50401");	
		    	}
				
		    }
		    
		    if(protocolId == 7)
		    {
		    	if(mode7Pid04)
		    	{
		    		lst.add("0104");
		    	}

		    	if(mode7Pid05)
		    	{
		    		lst.add("0105");
		    	}
		    	
		    	if(mode7Pid06)
		    	{
		    		lst.add("0106");
		    	}

		    	if(mode7Pid07)
		    	{
		    		lst.add("0107");
		    	}
		    	
		    	if(mode7Pid0C)
		    	{
		    		lst.add("010C");
		    	}

		    	if(mode7Pid0D)
		    	{
		    		lst.add("010D");
		    	}

		    	if(mode7Pid0E)
		    	{
		    		lst.add("010E");
		    	}
		    	
		    	if(mode7Pid0F)
		    	{
		    		lst.add("010F");
		    	}
		    	
		    	if(mode7Pid10)
		    	{
		    		lst.add("0110");
		    	}
		    	
		    	if(mode7Pid11)
		    	{
		    		lst.add("0111");
		    	}
		    	
		    	if(mode7Pid14)
		    	{
		    		lst.add("0114");
		    	}
		    	
		    	if(mode7Pid15)
		    	{
		    		lst.add("0115");
		    	}
		    	
				
		    }
		    
		    if(protocolId == 8)
		    {
		    	// This records that the switching ATSH was added. The restoring ATSH is appended
		    	// only in that case, so with no A7 read selected neither header command appears.
		    	Boolean shResetNeeded = false;

		    	if(engineSpeedFlag8)
		    	{
		    		lst.add("A50101 1");
		    	}
		    	
		    	if(coolantTempFlag8)
		    	{
		    		lst.add("A50201 1");
		    	}

		    	if(batteryVoltageFlag8)
		    	{
		    		lst.add("A50301 1");
		    	}

		    	if(mode8Pid04)
		    	{
		    		lst.add("A50401 1");
		    	}

		    	if(ectFlag)
		    	{
		    		lst.add("A50501 1");
		    	}
		    	
		    	if(engineBoostFlag)
		    	{
		    		lst.add("A50901 1");
		    	}

		    	// Both flags share the 83 request, so it is added once even when both are set.
		    	if(ambientTempEnabled | atmPresEnabled)
		    	{
		    		lst.add("A58301 1");
		    	}

		    	if(mode8Pid0B)
		    	{
		    		lst.add("A50B01 1");
		    	}
		    	
		    	if(mode8Pid10Value1 | mode8Pid10Value2)
		    	{
		    		lst.add("A51001 1");
		    	}

		    	if(mode8Pid14)
		    	{
		    		lst.add("A51401 1");
		    	}
		    	
		    	if(mode8Pid16)
		    	{
		    		lst.add("A51601 1");
		    	}
		    	
		    	if(mode8Pid15)
		    	{
		    		lst.add("A51501 1");
		    	}
		    	
		    	if(mode8Pid17)
		    	{
		    		lst.add("A51701 1");
		    	}
		    	
		    	if(mode8Pid60)
		    	{
		    		lst.add("A56001 1");
		    	}

		    	if(mode8Pid12)
		    	{
		    		lst.add("A51201 1");
		    	}

		    	if(mode8Pid18)
		    	{
		    		lst.add("A51801 1");
		    	}

		    	if(mode8Pid1A)
		    	{
		    		lst.add("A51A01 1");
		    	}

		    	if(mode8Pid86Value1 | mode8Pid86Value2)
		    	{
		    		lst.add("A58601 1");
		    	}

		    	if(mode8Pid50)
		    	{
		    		lst.add("A55001 1");
		    	}

		    	if(mode8Pid40)
		    	{
		    		lst.add("A54001 1");
		    	}
		    	
		    	if(mode8Pid41)
		    	{
		    		lst.add("A54101 1");
		    	}
		    	
		    	if(mode8Pid0AValue1 || mode8Pid0AValue2 || mode8Pid0AValue3 || mode8Pid0AValue4)
		    	{
		    		lst.add("A50A01 1");	
		    	}
				
		    	if(mode8Pid89Value1 || mode8Pid89Value2 || mode8Pid89Value3 || mode8Pid89Value4)
		    	{
		    		lst.add("A58901 1");	
		    	}
		    	
		    	if(mode8Pid82)
		    	{
		    		lst.add("A58201 1");
		    	}
		    	
		    	if(mode8Pid87)
		    	{
		    		lst.add("A58701 1");	
		    	}
		    	
		    	if(mode8AddrFAA1 || mode8AddrFB4D || mode8Addr006E || mode8Addr0020 || mode8Addr002D || mode8AddrF8DF)
		    	{
		    		// For the whole group of A7 reads the header is switched once here, and
		    		// switched back after the last read. Later commands in checkedKeys then go out
		    		// under ATSH 84 7A 13 again.
		    		lst.add("ATSH 87 7A 13");
		    		shResetNeeded = true;
		    	}
		    	
		    	// The address reads do not depend on each other. Only their place between the two
		    	// ATSH lines matters.
		    	if(mode8AddrFAA1)
		    	{
		    		lst.add("A7 00 FA A1 01 01");
		    	}
		    	
		    	if(mode8AddrFB4D)
		    	{
		    		lst.add("A7 00 FB 4D 01 01");
		    	}	
		    	
		    	if(mode8Addr006E)
		    	{
		    		lst.add("A7 00 00 6E 01 02");
		    	}
		    	
		    	if(mode8Addr0020)
		    	{
		    		lst.add("A7 00 00 20 01 01");
		    	}
		    		    	
		    	if(mode8Addr002D)
		    	{
		    		lst.add("A7 00 00 2D 01 01");
		    	}
		    		    	
		    	if(mode8AddrF8DF)
		    	{
		    		lst.add("A7 00 F8 DF 01 01");
		    	}
		    		    	
		    	// This must stay after every A7 read. Moving it earlier would send the remaining
		    	// reads under the restored header.
		    	if(shResetNeeded)
		    	{
		    		lst.add("ATSH 84 7A 13");
		    	}
		    }
		    
		    // Protocol 9 ignores every flag and always adds the same ten commands. B902 sits
		    // between ATSH 83 41 13 and ATSH 84 41 13, the same header pair that ecuQueryCommandsG
		    // uses.
		    if(protocolId == 9)
		    {
		    	lst.add("A50101");
		    	lst.add("A50401");
		    	lst.add("A50701");

		    	lst.add("A50801");
		    	
		    	lst.add("A50501");
		    	lst.add("A50901");
		    	lst.add("A51201");
		    	lst.add("ATSH 83 41 13");
		    	lst.add("B902");
		    	lst.add("ATSH 84 41 13");
				
		    }
		    
		    if(protocolId == 10)
		    {
		    	if(doorLockDriverFlag || doorLockDriverFlag || doorUnlockDriverFlag || doorUnlockPassengerFlag || bootKeyUnlockEnabled|| bootInteriorLockFlag || mode10Pid70Value1 || mode10Pid70Value2 || mode10Pid70Value3 || mode10Pid70Value4 || mode10Pid70Value5 || mode10Pid70Value6 || mode10Pid70Value7 || mode10Pid70Value8 ||
		    			mode10Pid70Value9 || mode10Pid70Value10 || mode10Pid70Value11 || mode10Pid70Value12 || mode10Pid70Value13 || mode10Pid70Value14 || mode10Pid70Value15 || mode10Pid70Value16 || mode10Pid70Value17 || mode10Pid70Value18 || mode10Pid70Value19 || mode10Pid70Value20 || mode10Pid70Value21 || mode10Pid70Value22 || mode10Pid70Value23 || mode10Pid70Value24 || mode10Pid70Value25)
		    	{
		    		lst.add("A57001");
		    	}
		    	
		    	if(mode10Pid71Value1 || mode10Pid71Value2 || mode10Pid71Value3 || mode10Pid71Value4 || mode10Pid71Value5 || mode10Pid71Value6 || mode10Pid71Value7 || mode10Pid71Value8 || mode10Pid71Value9 || alarmSetEnabled || mode10Pid71Value10 || mode10Pid71Value11)
		    	{
		    		lst.add("A57101");
		    	}
				
		    }
		    
		    if(protocolId == 11)
		    {
		    	if(acButtonFlag)
		    	{
		    		lst.add("A51201 1");
		    	}

		    	if(alt29)
		    	{
		    		lst.add("A50901 1");
		    	}

		    	if(cabFan29)
		    	{
		    		lst.add("A52801 1");
		    	}

		    	if(damperRecirculationFlag)
		    	{
		    		lst.add("A56B01 1");
		    	}

		    	if(mode11Pid0F)
		    	{
		    		lst.add("A50F01 1");
		    	}
		    	
		    	if(mode11Pid5D)
		    	{
		    		lst.add("A55D01 1");
		    	}

		    	if(mode11Pid56)
		    	{
		    		lst.add("A55601 1");
		    	}

		    	if(damperAirDistributionFlag)
		    	{
		    		lst.add("A56101 1");
		    	}
		    	
		    	if(damperDriverFlag)
		    	{
		    		lst.add("A59201 1");
		    	}
		    	
		    	if(damperPassengerFlag)
		    	{
		    		lst.add("A59301 1");
		    	}
		    	
		    	if(airDistributionSwitchFlag)
		    	{
		    		lst.add("A50C01 1");
		    	}

		    	if(mode11Pid16)
		    	{
		    		lst.add("A51601 1");
		    	}
		    	
		    	if(mode11Pid17)
		    	{
		    		lst.add("A51701 1");
		    	}
		    	
		    	if(fanSw29)
		    	{
		    		lst.add("A50D01 1");
		    	}
		    	
		    	if(cabTemp29)
		    	{
		    		lst.add("A55301 1");
		    	}

		    	if(amTemp29)
		    	{
		    		lst.add("A55201 1");
		    	}

		    	if(mode11Pid55)
		    	{
		    		lst.add("A55501 1");
		    	}
		    	
		    	if(mode11Pid54)
		    	{
		    		lst.add("A55401 1");
		    	}

		    	if(mode11Pid19)
		    	{
		    		lst.add("A51901 1");
		    	}
		    	
		    }
	
		    if(protocolId == 12)
		    {
		    	if(mode12Pid01)
		    	{
		    		lst.add("A50101 1");
		    	}
		    	
		    	if(mode12Pid02)
		    	{
		    		lst.add("A50201 1");
		    	}
		    	
		    	if(mode12Pid03)
		    	{
		    		lst.add("A50301 1");
		    	}
		    	
		    	if(mode12Pid04)
		    	{
		    		lst.add("A50401 1");
		    	}
		    	
		    	if(mode12Pid05)
		    	{
		    		lst.add("A50501 1");
		    	}
		    	
		    	if(mode12Pid06)
		    	{
		    		lst.add("A50601 1");
		    	}
		    	
		    	if(mode12Pid07)
		    	{
		    		lst.add("A50701 1");
		    	}
		    	
		    	if(mode12Pid08)
		    	{
		    		lst.add("A50801 1");
		    	}
		    	
		    	if(mode12Pid0A)
		    	{
		    		lst.add("A50A01 1");
		    	}
		    	
		    	if(mode12Pid0D)
		    	{
		    		lst.add("A50D01 1");
		    	}
		    	
		    	if(mode12Pid0E)
		    	{
		    		lst.add("A50E01 1");
		    	}
		    	
		    }
		    
		    if(protocolId == 13)
		    {
		    	if(mode13Pid01)
		    	{
		    		lst.add("A50101 1");
		    	}
		    	
		    	if(mode13Pid02)
		    	{
		    		lst.add("A50201 1");
		    	}
		    	
		    	if(mode13Pid03)
		    	{
		    		lst.add("A50301 1");
		    	}
		    	
		    	if(mode13Pid04)
		    	{
		    		lst.add("A50401 1");
		    	}
		    	
		    	if(mode13Pid05)
		    	{
		    		lst.add("A50501 1");
		    	}
		    	
		    	if(mode13Pid06)
		    	{
		    		lst.add("A50601 1");
		    	}
		    	
		    	if(mode13Pid07)
		    	{
		    		lst.add("A50701 1");
		    	}
		    	
		    	if(mode13Pid08)
		    	{
		    		lst.add("A50801 1");
		    	}
		    	
		    	if(mode13Pid0A)
		    	{
		    		lst.add("A50A01 1");
		    	}
		    	
		    	if(mode13Pid0D)
		    	{
		    		lst.add("A50D01 1");
		    	}
		    	
		    	if(mode13Pid0E)
		    	{
		    		lst.add("A50E01 1");
		    	}
		    	
		    }
		    
		    if(protocolId == 14)
		    {
		    	if(mode14Pid20)
		    	{
		    		lst.add("A52001");
		    	}
		    	
		    	if(mode14Pid21)
		    	{
		    		lst.add("A52101");
		    	}
		    	
		    	if(mode14Pid22)
		    	{
		    		lst.add("A52201");
		    	}
		    	
		    	if(mode14Pid24)
		    	{
		    		lst.add("A52401");
		    	}
		    	
		    	if(mode14Pid18Value1 || mode14Pid18Value2 || mode14Pid18Value3)
		    	{
		    		lst.add("A51801");
		    	}
		    	
		    	if(mode14Pid19)
		    	{
		    		lst.add("A51901");
		    	}
		    	
		    	if(componentSupplyVoltageFlag)
		    	{
		    		lst.add("A51B01");
		    	}
		    	
		    	if(combustionFanStatusFlag)
		    	{
		    		lst.add("A51C01");
		    	}
		    	
		    	if(cpmFuelPumpStat)
		    	{
		    		lst.add("A51D01");
		    	}
		    	
		    	if(cpmGlowPlugStat)
		    	{
		    		lst.add("A51E01");
		    	}
		    	
		    }
		    
		    if(protocolId == 15)
		    {
		    	if(mode15Pid20)
		    	{
		    		lst.add("A52001");
		    	}
		    	
		    	if(mode15Pid21Value1 || mode15Pid21Value2 || driverBeltFastenedEnabled || driverBeltDefectEnabled || mode15Pid21Value3 || mode15Pid21Value4 || mode15Pid21Value5)
		    	{
		    		lst.add("A52101");
		    	}
		    	
		    	// driverBeltCurrentEnabled and mode15Pid25 share the 25 request.
		    	if(driverBeltCurrentEnabled || mode15Pid25)
		    	{
		    		lst.add("A52501");
		    	}
		    	
		    	if(mode15Pid26)
		    	{
		    		lst.add("A52601");
		    	}
		    	
		    	if(mode15Pid27)
		    	{
		    		lst.add("A52701");
		    	}
		    	
		    	if(mode15Pid22Value1 || mode15Pid22Value2)
		    	{
		    		lst.add("A52201");
		    	}
		    	
		    	if(mode15Pid23Value1 || mode15Pid23Value2)
		    	{
		    		lst.add("A52301");
		    	}
		    	
		    	if(mode15Pid24Value1 || mode15Pid24Value2)
		    	{
		    		lst.add("A52401");
		    	}
		    	
		    	if(mode15Pid41)
		    	{
		    		lst.add("A54101");
		    	}
		    	
		    	if(mode15Pid42)
		    	{
		    		lst.add("A54201");
		    	}
		    	
		    	if(mode15Pid43)
		    	{
		    		lst.add("A54301");
		    	}
		    	
		    	if(mode15Pid44)
		    	{
		    		lst.add("A54401");
		    	}
		    	
		    	if(mode15Pid45)
		    	{
		    		lst.add("A54501");
		    	}
		    	
		    	if(mode15Pid46)
		    	{
		    		lst.add("A54601");
		    	}
		    	
		    	if(mode15Pid47)
		    	{
		    		lst.add("A54701");
		    	}
		    	
		    	if(mode15Pid48)
		    	{
		    		lst.add("A54801");
		    	}
		    	
		    }
		    
		    if(protocolId == 20)
		    {
		    	if(mode20Id1140)
		    	{
		    		lst.add("CD 7A A6 11 40 01");
		    	}
		    	
		    	if(mode20Id101D)
		    	{
		    		lst.add("CD 7A A6 10 1D 01");
		    	}
		    	
		    	if(mode20Id1058)
		    	{
		    		lst.add("CD 7A A6 10 58 01");
		    	}
		    	
		    	if(mode20Id1059)
		    	{
		    		lst.add("CD 7A A6 10 59 01");
		    	}
		    	
		    	if(mode20Id1060)
		    	{
		    		lst.add("CD 7A A6 10 60 01");
		    	}
		    	
		    	if(mode20Id1029)
		    	{
		    		lst.add("CD 7A A6 10 29 01");
		    	}
		    	
		    	if(mode20Id129D)
		    	{
		    		lst.add("CD 7A A6 12 9D 01");
		    	}
		    	
		    	if(mode20Id10B8)
		    	{
		    		lst.add("CD 7A A6 10 B8 01");
		    	}
		    	
		    	if(mode20Id10D8)
		    	{
		    		lst.add("CD 7A A6 10 D8 01");
		    	}
		    	
		    	if(mode20Id1028)
		    	{
		    		lst.add("CD 7A A6 10 28 01");
		    	}
		    	
		    	if(mode20Id1372)
		    	{
		    		lst.add("CD 7A A6 13 72 01");
		    	}
		    	
		    	if(mode20Id134C)
		    	{
		    		lst.add("CD 7A A6 13 4C 01");
		    	}
		    	
		    	if(mode20Id10A2)
		    	{
		    		lst.add("CD 7A A6 10 A2 01");
		    	}
		    	
		    	if(mode20Id10A3)
		    	{
		    		lst.add("CD 7A A6 10 A3 01");
		    	}
		    	
		    	if(mode20Id12C5)
		    	{
		    		lst.add("CD 7A A6 12 C5 01");
		    	}
		    	
		    	if(mode20Id101C)
		    	{
		    		lst.add("CD 7A A6 10 1C 01");
		    	}
		    	
		    	if(mode20Id114A)
		    	{
		    		lst.add("CD 7A A6 11 4A 01");
		    	}
		    	
		    	if(mode20Id12B6)
		    	{
		    		lst.add("CD 7A A6 12 B6 01");
		    	}
		    	
		    	if(mode20Id1022)
		    	{
		    		lst.add("CD 7A A6 10 22 01");
		    	}
		    	
		    	if(mode20Id1034)
		    	{
		    		lst.add("CD 7A A6 10 34 01");
		    	}
		    	
		    	if(mode20Id102C)
		    	{
		    		lst.add("CD 7A A6 10 2C 01");
		    	}
		    	
		    }
		    
		    if(protocolId == 21)
		    {
		    	if(mode21Addr0576)
		    	{
		    		lst.add("CE 12 BB 04 05 76 02");
		    	}
		    	
		    	if(etmPot2)
		    	{
		    		lst.add("CE 12 BB 04 05 78 02");
		    	}
		    	
		    	if(etmAccPedal)
		    	{
		    		lst.add("CE 12 BB 04 05 7E 02");
		    	}
		    	
		    	if(etmIntakeThr)
		    	{
		    		lst.add("CE 12 BB 04 05 92 02");
		    	}
		    	
		    	if(etmIntakeDes)
		    	{
		    		lst.add("CE 12 BB 04 05 7A 02");
		    	}
		    	
		    	if(etmAbsLt)
		    	{
		    		lst.add("CE 12 BB 04 05 7C 02");
		    	}
		    	
		    	if(etmDiff)
		    	{
		    		lst.add("CE 12 BB 04 0A 84 02");
		    	}
		    	
		    	if(etmDiffMax)
		    	{
		    		lst.add("CE 12 BB 04 0A 86 02");
		    	}
		    	
		    }
		    
		    // In this protocol several flags often share one request, which is added once per
		    // group. mode22Pid09Value1 and mode22Pid09Value2 each add the identical 09 request, so
		    // with both set it appears in checkedKeys twice.
		    if(protocolId == 22)
		    {
		    	if(mode22Pid9B)
		    	{
		    		lst.add("CC 6E A5 9B 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid0B || batteryPowerEnabled)
		    	{
		    		lst.add("CC 6E A5 0B 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid96)
		    	{
		    		lst.add("CC 6E A5 96 01 00 00 00");
		    	}
		    	
		    	if(differentialSpeedEnabled || mode22Pid14Value1 || mode22Pid14Value2)
		    	{
		    		lst.add("CC 6E A5 14 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid98)
		    	{
		    		lst.add("CC 6E A5 98 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid95)
		    	{
		    		lst.add("CC 6E A5 95 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid97)
		    	{
		    		lst.add("CC 6E A5 97 01 00 00 00");
		    	}
		    	
		    	// catalystTemp2Flag shares the 10 request with mode22Pid10, while catalystTempFlag
		    	// uses the separate 03 request below.
		    	if(mode22Pid10 || catalystTemp2Flag)
		    	{
		    		lst.add("CC 6E A5 10 01 00 00 00");
		    	}
		    	
		    	if(catalystTempFlag)
		    	{
		    		lst.add("CC 6E A5 03 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid9F)
		    	{
		    		lst.add("CC 6E A5 9F 01 00 00 00");
		    	}
		    	
		    	if(mode22PidCC)
		    	{
		    		lst.add("CC 6E A5 CC 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid09Value1)
		    	{
		    		lst.add("CC 6E A5 09 01 00 00 00");
		    	}
		    	
		    	if(mode22PidD4)
		    	{
		    		lst.add("CC 6E A5 D4 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid12Value1 || mode22Pid12Value2 || mode22Pid12Value3)
		    	{
		    		lst.add("CC 6E A5 12 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid72Value1 || mode22Pid72Value2)
		    	{
		    		lst.add("CC 6E A5 72 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid0C)
		    	{
		    		lst.add("CC 6E A5 0C 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid16Value1 || mode22Pid16Value2)
		    	{
		    		lst.add("CC 6E A5 16 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid15Value1 || mode22Pid15Value2)
		    	{
		    		lst.add("CC 6E A5 15 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid13Value1 || mode22Pid13Value2)
		    	{
		    		lst.add("CC 6E A5 13 01 00 00 00");
		    	}
		    	
		    	if(mode22PidD1)
		    	{
		    		lst.add("CC 6E A5 D1 01 00 00 00");
		    	}
		    	
		    	if(mode22PidD0)
		    	{
		    		lst.add("CC 6E A5 D0 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid94)
		    	{
		    		lst.add("CC 6E A5 94 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid99)
		    	{
		    		lst.add("CC 6E A5 99 01 00 00 00");
		    	}
		    	
		    	if(mode22PidD5)
		    	{
		    		lst.add("CC 6E A5 D5 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid09Value2)
		    	{
		    		lst.add("CC 6E A5 09 01 00 00 00");
		    	}
		    	
		    	if(mode22PidA4Value1 || mode22PidA4Value2 || mode22PidA4Value3 || mode22PidA4Value4)
		    	{
		    		lst.add("CC 6E A5 A4 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid90Value1 || mode22Pid90Value2 || mode22Pid90Value3)
		    	{
		    		lst.add("CC 6E A5 90 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid06Value1 || mode22Pid06Value2)
		    	{
		    		lst.add("CC 6E A5 06 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid07Value1 || mode22Pid07Value2)
		    	{
		    		lst.add("CC 6E A5 07 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid91)
		    	{
		    		lst.add("CC 6E A5 91 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid0DValue1 || mode22Pid0DValue2)
		    	{
		    		lst.add("CC 6E A5 0D 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid9E)
		    	{
		    		lst.add("CC 6E A5 9E 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid32)
		    	{
		    		lst.add("CC 6E A5 32 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid08)
		    	{
		    		lst.add("CC 6E A5 08 01 00 00 00");
		    	}
		    	
		    	if(mode22PidC0)
		    	{
		    		lst.add("CC 6E A5 C0 01 00 00 00");
		    	}
		    	
		    }
		    
		    if(protocolId == 23)
		    {
		    	if(abs99A501a || abs99A501b || abs99A501c || abs99A501d || abs99A501a1 || abs99A501a2 || abs99A501a3 || abs99A501a4 || abs99A501c2 || abs99A501c3 || mode23Pid01Value1 || mode23Pid01Value2)
		    	{
		    		lst.add("CC 01 A5 01 01 00 00 00");
		    	}
		    	
		    	if(mode23Pid10Value1 || mode23Pid10Value2 || mode23Pid10Value3 || mode23Pid10Value4 || mode23Pid10Value5)
		    	{
		    		lst.add("CC 01 A5 10 01 00 00 00");
		    	}
		    	
		    	if(mode23Pid15Value1 || mode23Pid15Value2 || mode23Pid15Value3 || mode23Pid15Value4)
		    	{
		    		lst.add("CC 01 A5 15 01 00 00 00");
		    	}
		    	
		    	// mode23Pid15Value4 appears here too, so that flag adds both the 15 request and
		    	// the 09 request.
		    	if(mode23Pid09Value1 || mode23Pid15Value4 ||mode23Pid09Value1||mode23Pid09Value2|| mode23Pid09Value3|| mode23Pid09Value4|| mode23Pid09Value5|| mode23Pid09Value6|| mode23Pid09Value7|| mode23Pid09Value8)
		    	{
		    		lst.add("CC 01 A5 09 01 00 00 00");
		    	}
		    	
		    	if(mode23Pid0BValue1 || mode23Pid0BValue2 || mode23Pid0BValue3 || mode23Pid0BValue4 || mode23Pid0BValue5 || mode23Pid0BValue6 || mode23Pid0BValue7 || mode23Pid0BValue8 || mode23Pid0BValue9 || mode23Pid0BValue10 || mode23Pid0BValue11 || mode23Pid0BValue12 || mode23Pid0BValue13)
		    	{
		    		lst.add("CC 01 A5 0B 01 00 00 00");
		    	}
		    }
		    
		    if(protocolId == 24)
		    {
		    	if(mode24Id0046)
		    	{
		    		lst.add("CD 11 A6 0046 01");
		    	}
		    	
		    	if(addHeater2Enabled)
		    	{
		    		lst.add("CD 11 A6 0047 01");
		    	}
		    	
		    	if(mode24Id004E)
		    	{
		    		lst.add("CD 11 A6 004E 01");
		    	}
		    	
		    	// The AC request, the four cruise button flags and brakeLightEnabled all share the
		    	// 0072 request, added once.
		    	if(acRequestEnabled || cruiseOnOffButtonFlag || cruiseResumeButtonFlag || cruiseSetPlusButtonFlag || cruiseSetMinusButtonFlag || brakeLightEnabled)
		    	{
		    		lst.add("CD 11 A6 0072 01");
		    	}
		    	
		    	if(acRelayEnabled)
		    	{
		    		lst.add("CD 11 A6 004D 01");
		    	}
		    	
		    	if(coolantFanHalfEnabled)
		    	{
		    		lst.add("CD 11 A6 0049 01");
		    	}
		    	
		    	if(coolantFanFullEnabled)
		    	{
		    		lst.add("CD 11 A6 0044 01");
		    	}
		    	
		    	if(mode24Id0040)
		    	{
		    		lst.add("CD 11 A6 0040 01");
		    	}
		    	
		    	if(engineSpeedFlag7)
		    	{
		    		lst.add("CD 11 A6 0076 01");
		    	}
		    	
		    	if(mode24Id0075)
		    	{
		    		lst.add("CD 11 A6 0075 01");
		    	}
		    	
		    	if(mode24Id0062)
		    	{
		    		lst.add("CD 11 A6 0062 01");
		    	}
		    	
		    	if(airTempEnabled)
		    	{
		    		lst.add("CD 11 A6 0067 01");
		    	}
		    	
		    	if(coolantTempEnabled)
		    	{
		    		lst.add("CD 11 A6 006E 01");
		    	}
		    	
		    	if(ecmTempEnabled)
		    	{
		    		lst.add("CD 11 A6 0061 01");
		    	}
		    	
		    	if(mode24Id008D)
		    	{
		    		lst.add("CD 11 A6 008D 01");
		    	}
		    }
		    
				// The array is sized exactly to the list. An empty selection gives a zero-length
				// array, not null.
				checkedKeys = lst.toArray(new String[lst.size()]);
				
				// Only this protocol assigns ecuCommands. For every other protocolId it keeps
				// whatever set an earlier call chose, or stays null if no call has chosen one.
				if(protocolId == 3)
				{
					// select the ECU init command set
					if (dataLength == 0)
						ecuCommands = ecuQueryCommandsC;
					
					// The mapping is not in letter order: 0 gives C, 1 gives E, 2 gives G, 3 gives
					// A, 4 gives D, 5 gives B and 6 gives F. Any other dataLength matches none of
					// these and leaves ecuCommands as it was.
					if (dataLength == 1)
						ecuCommands = ecuQueryCommandsE;
					
					if (dataLength == 2)
						ecuCommands = ecuQueryCommandsG;
					
					if (dataLength == 3)
						ecuCommands = ecuQueryCommandsA;
					
					if (dataLength == 4)
						ecuCommands = ecuQueryCommandsD;

					if (dataLength == 5)
						ecuCommands = ecuQueryCommandsB;
					
					if (dataLength == 6)
						ecuCommands = ecuQueryCommandsF;
					
					// Parse failures are only printed. The method carries on with the command set
					// chosen above and then applies the header rewrite.
					try {
						loadXmlDefinitions();
					} catch (XmlPullParserException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
					// switch the response header to match the length of the first key
					if(checkedKeys[0].length() > 6)
					{
							// This loop and the next edit the array that ecuCommands points to,
							// which is one of the static ecuQueryCommands arrays itself and not a
							// copy. A rewritten header therefore stays in that shared array for
							// every later call and every instance, until the opposite rewrite
							// runs.
							for(int y = 0; y<ecuCommands.length; y++){
				    			if(ecuCommands[y].contains("ATSH 84"))
				    				ecuCommands[y] = ecuCommands[y].replace("ATSH 84", "ATSH 87");
				    		}
					}
					
					// A first key of length 7 passes both checks: the loop above turns ATSH 84
					// into ATSH 87, and this one turns it straight back. By first-key length the
					// result is: 6 characters ("A56E01") gives 84, 7 gives 84, and 8 ("A50701 1")
					// gives 87.
					if(checkedKeys[0].length() < 8)
					{
						// This restores 84 headers left as 87 by an earlier call. The arrays are
						// shared and nothing else in this method resets them.
						for(int y = 0; y<ecuCommands.length; y++){
				    			if(ecuCommands[y].contains("ATSH 87"))
				    				ecuCommands[y] = ecuCommands[y].replace("ATSH 87", "ATSH 84");
						}
					}
				}

				Arrays.toString(checkedKeys);
					
				// From six keys upward the hint is shown. The list itself is kept in full.
				if(checkedKeys.length > 5)
				{
					Toast toast = Toast.makeText(this, "Hint: Too many selected items will slow down refresh rate.", Toast.LENGTH_LONG);
					toast.show();
				}

				// This only sets the flag; nothing in this method clears it. The field is static,
				// so every instance sees it.
				if (dataMode == 6) 
					queuedSwapPending = true;
	  }
}
