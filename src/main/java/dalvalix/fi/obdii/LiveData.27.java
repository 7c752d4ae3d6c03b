package dalvalix.fi.obdii;

import android.app.Activity;

import unnamed.ToastHelper;

/**
 * Holds one boolean per live value the user can turn on, plus the selected protocol. updateLabels
 * reads them and writes label texts for the enabled values of that protocol only. All flags start
 * false, so a fresh instance labels nothing until some are set.
 */
public class LiveData extends Activity {
	/**
	 * Static, so one value is shared by every LiveData instance. While it is true the protocol 6
	 * block in updateLabels is skipped entirely, including its toast.
	 */
	public static boolean forwardEnabled;
	/**
	 * Each flag below gates a label in updateLabels. Declaration order has nothing to do with
	 * display order. Display order comes only from the sensorValue slot number the label is
	 * written to.
	 */
	public boolean obdRpm;
	public boolean brakePedalEnabled;
	public boolean combiOilt;
	public boolean alarmSetEnabled;
	public boolean componentSupplyVoltageFlag;
	public boolean etmPot2;
	public boolean tcmCurrentSth;
	public boolean addHeater2Enabled;
	/**
	 * Selects the one block of updateLabels that runs. The handled values are 0, 1, 4 to 15 and 20
	 * to 24. Any other value makes updateLabels change nothing. The default 0 selects the
	 * instrument cluster block.
	 */
	public int protocolId;
	public boolean obdSpeed;
	public boolean clutchPedalEnabled;
	public boolean absFrontLeftFlag;
	public boolean inclinationSensorSetFlag;
	public boolean combustionFanStatusFlag;
	public boolean etmAccPedal;
	public boolean tcmStatusSth;
	public boolean glowPlugRelayFlag;
	public boolean obdTimingAdvance;
	public boolean dieselKickdownSwitch;
	public boolean absFrontRightFlag;
	public boolean rfTunerFlag;
	public boolean cpmFuelPumpStat;
	public boolean etmIntakeThr;
	public boolean tcmCurrentSl;
	public boolean acRequestEnabled;
	public boolean obdIntakeAirTemp;
	public boolean dieselIdlingSwitch;
	public boolean absBackLeftFlag;
	public boolean acButtonFlag;
	public boolean cpmGlowPlugStat;
	public boolean etmIntakeDes;
	public boolean tcmSlControl;
	public boolean acRelayEnabled;
	public boolean obdMaf;
	public boolean dieselImmobilizer;
	public boolean absBackRightFlag;
	public boolean alt29;
	public boolean srsSystemTime;
	public boolean etmAbsLt;
	public boolean tcmLockupActivation;
	public boolean coolantFanHalfEnabled;
	public boolean obdThrottle;
	public boolean engineSpeedFlag8;
	public boolean cabFan29;
	public boolean srsSafetySwitch;
	public boolean etmDiff;
	public boolean tcmTorqueInGearbox;
	public boolean coolantFanFullEnabled;
	public boolean obdO2Sensor1;
	public boolean coolantTempFlag8;
	public boolean absBrakeLight;
	public boolean damperRecirculationFlag;
	public boolean srsWarningLamp;
	public boolean etmDiffMax;
	public boolean tcmTestsPercent;
	public boolean cruiseOnOffButtonFlag;
	public boolean obdO2Sensor2;
	public boolean batteryVoltageFlag8;
	public boolean absLamp;
	public boolean recButton29;
	public boolean driverBeltCurrentEnabled;
	public boolean tcmThrottle;
	public boolean tcmSlip;
	public boolean cruiseResumeButtonFlag;
	public boolean e6Select;
	public boolean throttleSignalFlag8;
	public boolean acdc;
	public boolean vehicleSpeed29;
	public boolean driverBeltFastenedEnabled;
	public boolean tcmSystemVoltage;
	public boolean absVelocityFl;
	public boolean cruiseSetPlusButtonFlag;
	public boolean e6Mode;
	public boolean speedFlag8;
	public boolean batteryVolt;
	public boolean solarSensor29;
	public boolean driverBeltDefectEnabled;
	public boolean tcmBatterySupply;
	public boolean absVelocityFr;
	public boolean cruiseSetMinusButtonFlag;
	public boolean e6Mode2;
	public boolean ignitionAdvanceFlag8;
	public boolean backupPowerReserveFlag;
	public boolean damperAirDistributionFlag;
	public boolean passengerBeltCurrentEnabled;
	public boolean tcmSpeedSignal;
	public boolean absVelocityRl;
	public boolean brakeLightEnabled;
	public boolean e6Atf;
	public boolean ambientTempEnabled;
	public boolean crashDataFlag;
	public boolean damperDriverFlag;
	public boolean passengerBeltFastenedEnabled;
	public boolean tcmDifferentialSpeed;
	public boolean absVelocityRr;
	public boolean fuelShutOffFlag;
	public boolean e6Gear;
	public boolean atmPresEnabled;
	public boolean srsClockTimer;
	public boolean damperPassengerFlag;
	public boolean passengerBeltDefectEnabled;
	public boolean tcmSpeedFromRpm;
	public boolean absExtrapolationFl;
	public boolean engineSpeedFlag7;
	public boolean arrowLightStatusFlag;
	public boolean secondaryAirPumpFlag8;
	public boolean doorLockDriverFlag;
	public boolean airDistributionSwitchFlag;
	public boolean passengerAirbagSwitchFlag;
	public boolean tcmSpeedAbs;
	public boolean absExtrapolationFr;
	public boolean secondaryEngineSpeedFlag;
	public boolean e6Rpm;
	public boolean massAirMeterFlag8;
	public boolean doorUnlockDriverFlag;
	public boolean leftTempSwitch29;
	public boolean passengerAirbagSwitchResistanceFlag;
	public boolean tcmSpeedNc;
	public boolean absExtrapolationRl;
	public boolean fuelTempFlag;
	public boolean batteryVoltageFlag5;
	public boolean massAirVoltageFlag8;
	public boolean doorUnlockPassengerFlag;
	public boolean rightTempSwitch29;
	public boolean passengerAirbagSwitchTimerFlag;
	public boolean tcmSpeedSp;
	public boolean absExtrapolationRr;
	public boolean airTempEnabled;
	public boolean e6Tq;
	public boolean lambdaRegulationFlag8;
	public boolean bootKeyUnlockEnabled;
	public boolean fanSw29;
	public boolean leftAccelVoltageFlag;
	public boolean tcmEngineRpm;
	public boolean absAccelFl;
	public boolean ecmInternalTempFlag;
	public boolean e6Throttle;
	public boolean lambda1VoltageFlag8;
	public boolean bootInteriorLockFlag;
	public boolean cabTemp29;
	public boolean rightAccelVoltageFlag;
	public boolean tcmInputRpm;
	public boolean absAccelFr;
	public boolean engineCoolantTempFlag;
	public boolean e6Emerg;
	public boolean lambda2VoltageFlag8;
	public boolean fuelLidSwitchFlag;
	public boolean amTemp29;
	public boolean srsPowerVoltage;
	public boolean tcmOutputSpeed;
	public boolean absAccelRl;
	public boolean vehicleSpeedFlag;
	public boolean e6S1Status;
	public boolean lambda1HeaterFlag8;
	public boolean bootHandleEnabled;
	public boolean coolantTemp29;
	public boolean srsReserveVoltage;
	public boolean tcmBrakeLight;
	public boolean absAccelRr;
	public boolean e6S2Status;
	public boolean lambda2HeaterFlag8;
	public boolean centralLockedEnabled;
	public boolean evapTemp29;
	public boolean leftCrashSensorFlag;
	public boolean tcmCruiseActive;
	public boolean absVelocityRef;
	public boolean e6SthCurr;
	public boolean ecmTemperatureFlag8;
	public boolean centralUnlockedEnabled;
	public boolean fanPowerCom29;
	public boolean rightCrashSensorFlag;
	public boolean tcmCruiseOverridden;
	public boolean absBrakeWarningLamp;
	public boolean e6SthCtrl;
	public boolean internalLoadFlag8;
	public boolean driverDoorFlag;
	public boolean afsPot1;
	public boolean driverAirbagResistanceFlag;
	public boolean tcmKickdown;
	public boolean absWarningLamp;
	public boolean brakeSwitchStatusFlag;
	public boolean shortTrimFlag8;
	public boolean anyDoorSwitchEnabled;
	public boolean afsPot2;
	public boolean driverBeltPretensionFlag;
	public boolean tcmWinterMode;
	public boolean absSpinWarningLamp;
	public boolean e6KdSw;
	public boolean longTrimFlag8;
	public boolean bootSwitchEnabled;
	public boolean afsPot3;
	public boolean passengerAirbagResistanceFlag;
	public boolean tcmCurrentGear;
	public boolean absTracsStatus;
	public boolean e6KdStatus;
	public boolean rearKnockFlag8;
	public boolean bonnetSwitchEnabled;
	public boolean afsPot4;
	public boolean passengerBeltPretensionFlag;
	public boolean tcmNewGear;
	public boolean absStcSwitch;
	public boolean e6Rpme;
	public boolean frontKnockFlag8;
	public boolean keyInIgnitionFlag;
	public boolean afsMotor1Speed;
	public boolean rearLeftPretensionFlag;
	public boolean tcmOilTemp;
	public boolean absSupplyVoltage;
	public boolean e6VehicleSpeed;
	public boolean knockAdjustFlag8;
	public boolean ignitionOnFlag;
	public boolean afsMotor2Speed;
	public boolean rearRightPretensionFlag;
	public boolean tcmCoolantTemp;
	public boolean discTempFrontLeftEnabled;
	public boolean e6SlStatus;
	public boolean acPressureSensorFlag;
	public boolean speedDetectionFlag;

	// Sets the label texts of the enabled values for the selected protocol
	public void updateLabels() {

			// The blocks are separate ifs, not else-if, but each tests a different protocolId
			// value, so at most one runs per call. A false flag leaves its slot's previous text in
			// place, because nothing here clears a slot. After a protocol switch, slots the new
			// protocol does not write keep the old protocol's text. Slot numbers only mean
			// something within one protocol: sensorValue4 is "Gear In" here but "Fuel value 1"
			// under protocol 0.
			if (protocolId == 5) {
				if (e6Select)
					sensorValue1 = "PNP Switch Position";
				if (e6Mode)
					sensorValue2 = "Switch Status: ECONOMY/SPORT/WINTER";
				if (e6Mode2)
					sensorValue3 = "TCM mode: ECONOMY/SPORT/WINTER";
				if (e6Gear)
					sensorValue4 = "Gear In";
				// This flag and batteryVoltageFlag5 and brakeSwitchStatusFlag below are read in
				// this block even though they lack the e6 prefix.
				if (arrowLightStatusFlag)
					sensorValue5 = "Arrow Light Status";
				if (e6Rpme)
					sensorValue6 = "Engine RPM";
				if (e6Rpm)
					sensorValue7 = "Speed after Torque Convertor";
				if (e6Atf)
					sensorValue8 = "Oil Temperature";
				if (e6VehicleSpeed)
					sensorValue9 = "Vehicle Speed (kmh/mph)";
				if (batteryVoltageFlag5)
					sensorValue10 = "Battery Voltage";
				if (e6Tq)
					sensorValue11 = "Torque (ms)";
				if (e6Throttle)
					sensorValue12 = "T/P Voltage";
				if (e6Emerg)
					sensorValue13 = "ERROR HAND (Emergency Program)";
				if (e6S1Status)
					sensorValue14 = "ACT SOL S1 (Solenoid S1 Status)";
				if (e6S2Status)
					sensorValue15 = "ACT SOL S2 (Solenoid S2 Status)";
				if (e6SlStatus)
					sensorValue16 = "ACT SOL SL (Solenoid Lock Up Status)";
				if (e6SthCurr)
					sensorValue17 = "STH CURR (STH Solenoid current)";
				if (e6SthCtrl)
					sensorValue18 = "STH OPER (STH Solenoid operation %)";
				if (brakeSwitchStatusFlag)
					sensorValue19 = "Brake Switch Status";
				if (e6KdSw)
					sensorValue20 = "Kickdown Switch Status";
				if (e6KdStatus)
					sensorValue21 = "Kickdown Status";
				if (e6IdleComp)
					sensorValue22 = "Idle Compensation";
				if (e6S1Activation)
					sensorValue23 = "Solenoid S1 Activation";
				if (e6S2Activation)
					sensorValue24 = "Solenoid S2 Activation";
				if (e6SlActivation)
					sensorValue25 = "Solenoid SL Activation";
				if (e6TorqueRedTurbo)
					sensorValue26 = "Torque Reduction (TCT) Turbo";
				if (e6TorqueRedTc)
					sensorValue27 = "Torque Reduction TC1 and TC2";
			}

			// Runs for the default protocolId of 0, so this is what an instance labels if the
			// protocol was never set.
			if (protocolId == 0) { // Begin instrument cluster
				if (combiRpm)
					sensorValue1 = "RPM";
				if (combiSpeedo)
					sensorValue2 = "Speedo";
				if (combiTemp)
					sensorValue3 = "Temperature (C or F)";
				if (combiFuel1)
					sensorValue4 = "Fuel value 1";
				if (combiFuel2)
					sensorValue5 = "Fuel value 2";
				if (combiNotifications)
					sensorValue6 = "Notifications";
				if (combiOdometer)
					sensorValue7 = "Odometer";
				if (combiOilt)
					sensorValue8 = "Oil Temperature";
			} // Finish instrument cluster

			// The cruise, brake and clutch flags used in this block are the ones without a number
			// suffix. Protocols 10 and 24 read their own separately named flags for similar
			// switches.
			if (protocolId == 1) { // Begin Diesel
				if (dieselEct)
					sensorValue1 = "ECT (C or F)";
				if (dieselBoost)
					sensorValue2 = "Engine Boost (bar)";
				if (dieselInjectionAngle)
					sensorValue3 = "Injection angle (°)";
				if (dieselBaroPressure)
					sensorValue4 = "Barometric Pressure";
				if (dieselFuelTemp)
					sensorValue5 = "Fuel Temperature";
				if (dieselBatteryVoltage)
					sensorValue6 = "Battery Voltage";
				if (dieselGlowPlugLight)
					sensorValue7 = "Glow Plug Light: [On/Off]";
				if (dieselEngineRpm)
					sensorValue8 = "Engine Speed RPM";
				if (dieselSpeed)
					sensorValue9 = "Speed";
				if (dieselFuelActual)
					sensorValue10 = "Quantity of fuel injected, actual";
				if (dieselFuelRequested)
					sensorValue11 = "Quantity of fuel injected, requested";
				if (dieselAirInlet)
					sensorValue12 = "Air Inlet Value, actual";
				if (dieselEgrValve)
					sensorValue13 = "EGR valve %";
				if (cruisePlusEnabled)
					sensorValue14 = "Cruise Control SET+ switch, status";
				if (cruiseMinusEnabled)
					sensorValue15 = "Cruise Control SET- switch, status";
				if (cruiseResumeEnabled)
					sensorValue16 = "Cruise Control RESUME switch, status";
				if (cruiseOnOffEnabled)
					sensorValue17 = "Cruise Control ON/OFF switch, status";
				if (brakePedalEnabled)
					sensorValue18 = "Brake pedal switch, status";
				if (clutchPedalEnabled)
					sensorValue19 = "Clutch pedal switch, status";
				if (dieselKickdownSwitch)
					sensorValue20 = "Kickdown switch (KD) in accelerator pedal (AP) position sensor, status";
				if (dieselIdlingSwitch)
					sensorValue21 = "Idling switch in accelerator pedal (AP) position sensor, status";
				if (dieselImmobilizer)
					sensorValue22 = "Immobilizer, status";

			} // Finish Diesel

			// Unlike the other blocks, the four wheel labels go straight to their views instead of
			// into sensorValue slots. Only the brake and lamp labels pass through slots, and only
			// so they can be combined below.
			if (protocolId == 6 && !forwardEnabled) { // Begin EBD Diagnostic
				if (absFrontLeftFlag)
					valueView1.setText("ABS F/L");
				if (absFrontRightFlag)
					valueView2.setText("ABS F/R");
				if (absBackLeftFlag)
					valueView3.setText("ABS B/L");
				if (absBackRightFlag)
					valueView4.setText("ABS B/R");
				// These two slots must be written before the combining checks that follow, because
				// those checks read them. Each slot is only read when its own flag is true, so a
				// stale value from an earlier protocol never reaches the view.
				if (absBrakeLight)
					sensorValue5 = "ABS Brake Switch";
				if (absLamp)
					sensorValue6 = "ABS Lamp Status";
				// The three checks cover every case with at least one flag set, and at most one of
				// them matches. With both flags false, absFlagsView keeps whatever text it had.
				// With both true it shows "ABS Brake Switch" and "ABS Lamp Status" on two lines.
				if (absBrakeLight && absLamp)
					absFlagsView.setText(sensorValue5 + "\n" + sensorValue6);
				if (!absBrakeLight && absLamp)
					absFlagsView.setText(sensorValue6);
				if (absBrakeLight && !absLamp)
					absFlagsView.setText(sensorValue5);
				// Shown on every call that reaches this block, whatever the flags are, so calling
				// updateLabels repeatedly repeats the toast.
				ToastHelper.show(context, getString(dalvalix.fi.obdii.rus.R.string.WARN_ABSEBD), 300);

			} // Finish EBD Diagnostic

			// Uses slots 1 to 5 only. After a switch from a protocol with more values, slots 6
			// upward keep that protocol's text.
			if (protocolId == 4) { // SRS Diagnostic
				if (acdc)
					sensorValue1 = "Alternator Voltage D+";
				if (batteryVolt)
					sensorValue2 = "Battery Voltage";
				if (crashDataFlag)
					sensorValue3 = "Crash data";
				if (srsClockTimer)
					sensorValue4 = "F.CLOCK timer";
				if (backupPowerReserveFlag)
					sensorValue5 = "Backup Power Reserve in SRS module";
			} // Finish SRS Diagnostic

			// Flags prefixed obd are read in this block. The similarly named values of protocols 8
			// and 20 have their own flags.
			if (protocolId == 7) {
				if (obdLoad)
					sensorValue1 = "Calculated LOAD";
				if (obdCoolantTemp)
					sensorValue2 = "Engine Coolant Temp";
				if (obdShortTrim)
					sensorValue3 = "Short - bank1";
				if (obdLongTrim)
					sensorValue4 = "Long - Bank1";
				if (obdRpm)
					sensorValue5 = "Engine RPM";
				if (obdSpeed)
					sensorValue6 = "Speed";
				if (obdTimingAdvance)
					sensorValue7 = "Timing advance";
				if (obdIntakeAirTemp)
					sensorValue8 = "Intake air temperature";
				if (obdMaf)
					sensorValue9 = "MAF air flow rate";
				if (obdThrottle)
					sensorValue10 = "Throttle position";
				if (obdO2Sensor1)
					sensorValue11 = "Oxygen Sensor 1";
				if (obdO2Sensor2)
					sensorValue12 = "Oxygen Sensor 2";
			}

			// Flags suffixed 8 are read in this block, alongside a few unsuffixed ones such as
			// ambientTempEnabled, atmPresEnabled, acPressureSensorFlag and dCycleEnabled.
			if (protocolId == 8) {
				if (engineSpeedFlag8)
					sensorValue1 = "Engine Speed (RPM)";
				if (coolantTempFlag8)
					sensorValue2 = "Coolant Temperature (ECT)";
				if (batteryVoltageFlag8)
					sensorValue3 = "Battery Voltage";
				if (speedFlag8)
					sensorValue4 = "Speed";
				if (throttleSignalFlag8)
					sensorValue5 = "Throttle position (TP) sensor signal";
				if (ignitionAdvanceFlag8)
					sensorValue6 = "Ignition Advance";
				if (ambientTempEnabled)
					sensorValue7 = "Ambient temperature";
				if (atmPresEnabled)
					sensorValue8 = "Atmospheric pressure";
				if (secondaryAirPumpFlag8)
					sensorValue9 = "Secondary Air Pump system";
				if (massAirMeterFlag8)
					sensorValue10 = "Mass Air Meter";
				if (massAirVoltageFlag8)
					sensorValue11 = "Mass Air Meter Voltage";
				if (lambdaRegulationFlag8)
					sensorValue12 = "Lambda regulation";
				if (lambda1VoltageFlag8)
					sensorValue13 = "Lambda 1 Voltage";
				if (lambda2VoltageFlag8)
					sensorValue14 = "Lambda 2 Voltage";
				if (lambda1HeaterFlag8)
					sensorValue15 = "Lambda 1 Heater Amps";
				if (lambda2HeaterFlag8)
					sensorValue16 = "Lambda 2 Heater Amps";
				if (ecmTemperatureFlag8)
					sensorValue17 = "ECM Temperature";
				if (internalLoadFlag8)
					sensorValue18 = "Internal Load";
				if (shortTrimFlag8)
					sensorValue19 = "Short Term Fuel Trim";
				if (longTrimFlag8)
					sensorValue20 = "Long Term Fuel Trim - Part Load";
				if (rearKnockFlag8)
					sensorValue21 = "Rear knock sensor (KS) signal";
				if (frontKnockFlag8)
					sensorValue22 = "Front knock sensor (KS) signal";
				if (knockAdjustFlag8)
					sensorValue23 = "Knock sensor adjustment";
				if (acPressureSensorFlag)
					sensorValue24 = "A/C Pressure Sensor";
				if (acCompressorFlag8)
					sensorValue25 = "A/C Compressor Status";
				if (acRelayFlag8)
					sensorValue26 = "A/C Relay Status";
				if (acApprovedFlag8)
					sensorValue27 = "A/C Approved Status";
				if (injectionTimeFlag8)
					sensorValue28 = "Injection Time";
				if (fuelTankPressureFlag8)
					sensorValue29 = "Fuel Tank Pressure";
				if (evapValveFlag8)
					sensorValue30 = "EVAP Valve Control";
				if (flywheelStatusFlag8)
					sensorValue31 = "Flywheel Adaption Status";
				if (flywheelBFlag8)
					sensorValue32 = "Flywheel Adaption B";
				if (flywheelCFlag8)
					sensorValue33 = "Flywheel Adaption C";
				if (flywheelDFlag8)
					sensorValue34 = "Flywheel Adaption D";
				if (flywheelEFlag8)
					sensorValue35 = "Flywheel Adaption E";
				if (warmUpCycleFlag8)
					sensorValue36 = "Warming Up Cycle Complete";
				if (dCycleEnabled)
					sensorValue37 = "Drive Cycle Complete";
				if (tripCompleteFlag8)
					sensorValue38 = "TRIP Complete";
				if (tankTestsFinishFlag8)
					sensorValue39 = "Tank System Tests Finish Status";
				if (tankTestsStartFlag8)
					sensorValue40 = "Tank System Tests Start Status";
			}

			// Reads no flags: every label in this block is written on each call regardless of what
			// the user enabled. The question marks are part of the displayed text.
			if (protocolId == 9) { // Begin Immobilizer
				sensorValue1 = "Relay 1: OFF";
				sensorValue2 = "Relay 2: OFF";
				sensorValue3 = "QUEST.REC: ? #Initialization signal from Engine ECU";
				sensorValue4 = "Response: ? #Start signal to Engine ECU";
				sensorValue5 = "ENGINE = ? Programmed engine in the module";
				sensorValue6 = "Security Timer: ? #Immo timer when PIN code is given wrong";
				sensorValue7 = "Frequency: ? #Receive from transponder";
				sensorValue8 = "Transponder Com: ? #Transponder Communication";
				sensorValue9 = "Key Code = ? #From Key transponder";
				sensorValue11 = "KEY NO. = ? Indicates which key is in the ignition switch.";
				sensorValue12 = "IGN.CNT = ? times #Ignition On/let start car. Raises on every 10th.";
				sensorValue13 = "IMMO PROG = ? #Should always read normal.";
			} // End Immobilizer

			// Reaches sensorValue42, and reads clutchPedalEnabled2 here rather than the
			// clutchPedalEnabled flag used by protocol 1.
			if (protocolId == 10) { // Begin Door Control
				if (doorLockDriverFlag)
					sensorValue1 = "Door Key Lock Switch Signal, Driver, Lock ";
				if (doorUnlockDriverFlag)
					sensorValue2 = "Door Key Lock Switch Signal, Driver, Unlock";
				if (doorUnlockPassengerFlag)
					sensorValue3 = "Door Key Lock Switch Signal, Passenger, Unlock";
				if (bootKeyUnlockEnabled)
					sensorValue4 = "Boot/Tailgate, Key Lock Switch, Unlock";
				if (bootInteriorLockFlag)
					sensorValue5 = "Boot/Tailgate, Interior Lock Switch";
				if (fuelLidSwitchFlag)
					sensorValue6 = "Interior, Open fuel lid Switch";
				if (bootHandleEnabled)
					sensorValue7 = "Boot/Tailgate, Open Switch, External handle";
				if (centralLockedEnabled)
					sensorValue8 = "Central Locking switch, Locked";
				if (centralUnlockedEnabled)
					sensorValue9 = "Central Locking Switch, Unlocked";
				if (driverDoorFlag)
					sensorValue10 = "Door Switch, Driver";
				if (anyDoorSwitchEnabled)
					sensorValue11 = "Door Switch, Any Other";
				if (bootSwitchEnabled)
					sensorValue12 = "Boot/Tailgate Switch";
				if (bonnetSwitchEnabled)
					sensorValue13 = "Bonnet Switch";
				if (keyInIgnitionFlag)
					sensorValue14 = "Key in Ignition";
				if (ignitionOnFlag)
					sensorValue15 = "Ignition On";
				if (speedDetectionFlag)
					sensorValue16 = "Speed Detection";
				if (ultrasonicSensorFlag)
					sensorValue17 = "Ultrasonic Sensor Detection";
				if (glassBreakFlag)
					sensorValue18 = "Glass Break Sensor Detection";
				if (sirenSwitchFlag)
					sensorValue19 = "Siren On / Off";
				if (inclinationDetectionFlag)
					sensorValue20 = "Inclination Sensor Detection";
				if (glassWireFlag)
					sensorValue21 = "Glass Wire Signal";
				if (airbagEnabled)
					sensorValue22 = "Airbag Activated";
				if (rfSignalFlag)
					sensorValue23 = "R/F Signal Detection";
				if (remoteCodeFlag)
					sensorValue24 = "Remote Code Accepted";
				if (eccSignalEnabled)
					sensorValue25 = "Afterblow Unit ECC Signal";
				if (immobilizerSignalFlag)
					sensorValue26 = "Immobilizer Signal";
				if (interiorLightFlag)
					sensorValue27 = "Interior Light";
				if (massMovementFlag)
					sensorValue28 = "Mass movement Sensor Detection";
				if (clutchPedalEnabled2)
					sensorValue29 = "Clutch Pedal Position";
				if (centralLockMotorsEnabled)
					sensorValue30 = "Central Lock Motors";
				if (deadlockMotorsEnabled)
					sensorValue31 = "Deadlock Motors";
				if (driversDoorOutputFlag)
					sensorValue32 = "Drivers door";
				if (bootTailgateEnabled)
					sensorValue33 = "Boot/Tailgate";
				if (fuelLidOutputFlag)
					sensorValue34 = "Fuel lid";
				if (sirenOnFlag)
					sensorValue35 = "Siren On";
				if (alarmHornEnabled)
					sensorValue36 = "Alarm Horn On";
				if (ledStatusFlag)
					sensorValue37 = "LED Status";
				if (directionIndicatorsEnabled)
					sensorValue38 = "Direction Indicators";
				if (starterRelayFlag)
					sensorValue39 = "Starter Relay Signal";
				if (alarmSetEnabled)
					sensorValue40 = "Alarm Set/Unset";
				if (inclinationSensorSetFlag)
					sensorValue41 = "Inclination Sensor Set";
				if (rfTunerFlag)
					sensorValue42 = "R/F Tuner Activated";
			} // End Door control

			// Flags suffixed 29 are read in this block, together with the unsuffixed acButtonFlag,
			// damper flags and airDistributionSwitchFlag.
			if (protocolId == 11) { // Begin Auto AC
				if (acButtonFlag)
					sensorValue1 = "AC Button status";
				if (alt29)
					sensorValue2 = "Alternator D+ signal";
				if (cabFan29)
					sensorValue3 = "Compartment Temp. Fan";
				if (solarSensor29)
					sensorValue4 = "Solar Radiation Sensor";
				if (recButton29)
					sensorValue5 = "REC Button status";
				if (vehicleSpeed29)
					sensorValue6 = "Vehicle Speed Signal";
				if (damperRecirculationFlag)
					sensorValue7 = "Damper Motor Position - Recirculation";
				if (damperAirDistributionFlag)
					sensorValue8 = "Damper Motor Position - Air Distribution";
				if (damperDriverFlag)
					sensorValue9 = "Damper Motor Position - Driver";
				if (damperPassengerFlag)
					sensorValue10 = "Damper Motor Position - Passenger";
				if (airDistributionSwitchFlag)
					sensorValue11 = "Air distribution Switch";
				if (leftTempSwitch29)
					sensorValue12 = "Left Temperature Switch";
				if (rightTempSwitch29)
					sensorValue13 = "Right Temperature Switch";
				if (fanSw29)
					sensorValue14 = "FAN Switch position";

				if (cabTemp29)
					sensorValue15 = "Cabin Temperature";

				if (amTemp29)
					sensorValue16 = "Ambient Temperature";

				if (coolantTemp29)
					sensorValue17 = "Engine Coolant Temperature";

				if (evapTemp29)
					sensorValue18 = "EVAP Temperature";

				if (fanPowerCom29)
					sensorValue19 = "Communication Blower Fan Unit";

			} // End Auto AC

			// Protocols 12 and 13 write the same label texts into the same eleven slots. They
			// differ only in the flags consulted, afs here and roof below.
			if (protocolId == 12) {
				if (afsPot1)
					sensorValue1 = "Potentiometer Motor 1 (Volts)";
				if (afsPot2)
					sensorValue2 = "Potentiometer Motor 2 (Volts)";
				if (afsPot3)
					sensorValue3 = "Potentiometer Motor 3 (Volts)";
				if (afsPot4)
					sensorValue4 = "Potentiometer Motor 4 (Volts)";
				if (afsMotor1Speed)
					sensorValue5 = "Speed of Motor 1";
				if (afsMotor2Speed)
					sensorValue6 = "Speed of Motor 2";
				if (afsMotor3Speed)
					sensorValue7 = "Speed of Motor 3";
				if (afsMotor4Speed)
					sensorValue8 = "Speed of Motor 4";
				if (afsRelayStatus)
					sensorValue9 = "Relay Status ( 1-4 )";
				if (afsPanelSwitches)
					sensorValue10 = "Control Panel Switches Status";
				if (afsBatteryVoltage)
					sensorValue11 = "Battery Voltage";

			}

			if (protocolId == 13) {
				if (roofPot1)
					sensorValue1 = "Potentiometer Motor 1 (Volts)";
				if (roofPot2)
					sensorValue2 = "Potentiometer Motor 2 (Volts)";
				if (roofPot3)
					sensorValue3 = "Potentiometer Motor 3 (Volts)";
				if (roofPot4)
					sensorValue4 = "Potentiometer Motor 4 (Volts)";
				if (roofMotor1Speed)
					sensorValue5 = "Speed of Motor 1";
				if (roofMotor2Speed)
					sensorValue6 = "Speed of Motor 2";
				if (roofMotor3Speed)
					sensorValue7 = "Speed of Motor 3";
				if (roofMotor4Speed)
					sensorValue8 = "Speed of Motor 4";
				if (roofRelayStatus)
					sensorValue9 = "Relay Status ( 1-4 )";
				if (roofPanelSwitches)
					sensorValue10 = "Control Panel Switches Status";
				if (roofBatteryVoltage)
					sensorValue11 = "Battery Voltage";

			}

			// Flags prefixed cpm are read here, along with componentSupplyVoltageFlag and
			// combustionFanStatusFlag.
			if (protocolId == 14) { // Begin Auxilary / Pre Heater
				if (cpmCoolantTemp)
					sensorValue1 = "Engine Coolant Temperature";
				if (cpmAmbientTemp)
					sensorValue2 = "Ambient Temperature";
				if (cpmBatteryVoltage)
					sensorValue3 = "Battery Voltage";
				if (cpmOperationTime)
					sensorValue4 = "Operation time";
				if (cpmSupply15)
					sensorValue5 = "15-Supply Status";
				if (cpmGeneratorD)
					sensorValue6 = "Generator D+ Status";
				if (cpmTimer)
					sensorValue7 = "Timer status";
				if (cpmCoolantPump)
					sensorValue8 = "Coolant Pump Status";
				if (componentSupplyVoltageFlag)
					sensorValue9 = "Component Supply Voltage status";
				if (combustionFanStatusFlag)
					sensorValue10 = "Combustion Fan Status";
				if (cpmFuelPumpStat)
					sensorValue11 = "Fuel Pump Status";
				if (cpmGlowPlugStat)
					sensorValue12 = "Glow Plug Status";
			} // End Auxilary / Pre Heater

			// Separate from protocol 4 even though both are SRS. The two blocks share no flags and
			// use their own slot layouts.
			if (protocolId == 15) { // Begin Diagnostic SRS with Crash data
				if (srsSystemTime)
					sensorValue1 = "System Time";
				if (srsSafetySwitch)
					sensorValue2 = "Safety Switch Status";
				if (srsWarningLamp)
					sensorValue3 = "Warning Lamp Status";
				if (driverBeltCurrentEnabled)
					sensorValue4 = "Driver Belt Buckle Current";
				if (driverBeltFastenedEnabled)
					sensorValue5 = "Driver Belt Buckle Fastened";
				if (driverBeltDefectEnabled)
					sensorValue6 = "Driver Belt Buckle Defect";
				if (passengerBeltCurrentEnabled)
					sensorValue7 = "Passenger Belt Buckle Current";
				if (passengerBeltFastenedEnabled)
					sensorValue8 = "Passenger Belt Buckle Fastened";
				if (passengerBeltDefectEnabled)
					sensorValue9 = "Passenger Belt Buckle Defect";
				if (passengerAirbagSwitchFlag)
					sensorValue10 = "Passenger Airbag off Switch";
				if (passengerAirbagSwitchResistanceFlag)
					sensorValue11 = "Passenger Airbag off Switch Resistance";
				if (passengerAirbagSwitchTimerFlag)
					sensorValue12 = "Passenger Airbag off Switch Timer";
				if (leftAccelVoltageFlag)
					sensorValue13 = "Left Accelerometer Voltage";
				if (rightAccelVoltageFlag)
					sensorValue14 = "Right Accelerometer Voltage";
				if (srsPowerVoltage)
					sensorValue15 = "Power Voltage";
				if (srsReserveVoltage)
					sensorValue16 = "Reserve Voltage";
				if (leftCrashSensorFlag)
					sensorValue17 = "Left Crash Sensor Status";
				if (rightCrashSensorFlag)
					sensorValue18 = "Right Crash Sensor Status";
				if (driverAirbagResistanceFlag)
					sensorValue19 = "Driver Airbag Resistance";
				if (driverBeltPretensionFlag)
					sensorValue20 = "Driver belt pre-tensioner Resistance";
				if (passengerAirbagResistanceFlag)
					sensorValue21 = "Passenger Airbag Resistance";
				if (passengerBeltPretensionFlag)
					sensorValue22 = "Passenger belt pre-tensioner Resistance";
				if (rearLeftPretensionFlag)
					sensorValue23 = "Rear Left belt pre-tensioner Resistance";
				if (rearRightPretensionFlag)
					sensorValue24 = "Rear Right belt pre-tensioner Resistance";
				if (leftSideAirbagFlag)
					sensorValue25 = "Left side Airbag Resistance";
				if (rightSideAirbagFlag)
					sensorValue26 = "Right side Airbag Resistance";
			} // End Diagnostic SRS with Crash data

			if (protocolId == 20) {
				if (engVehicleSpeed)
					sensorValue1 = "Vehicle Speed";
				if (engRpm)
					sensorValue2 = "Engine Speed (RPM)";
				if (engThrottleAngle)
					sensorValue3 = "Throttle Angle";
				if (engThrottleDesired)
					sensorValue4 = "Throttle Angle Desired";
				if (engIgnitionAngle)
					sensorValue5 = "Ignition Angle";
				if (engMassAirFlow)
					sensorValue6 = "Mass Air Flow";
				if (engBoostPressure)
					sensorValue7 = "Boost Pressure Sensor";
				if (engBoostReference)
					sensorValue8 = "Reference Boost Pressure";
				if (engCoolantTemp)
					sensorValue9 = "Engine Coolant Temp (ECT)";
				if (engIntakeAirTemp)
					sensorValue10 = "Intake Air Temperature";
				if (engOilTemp)
					sensorValue11 = "Engine Oil Temp";
				if (engOilPressure)
					sensorValue12 = "Oil Pressure Switch";
				if (engCatalystTemp)
					sensorValue13 = "Catalyst Temp (Model)";
				if (engCatalystTemp2)
					sensorValue14 = "Catalyst Temp (Model) bank 2";
				if (engEcmTemp)
					sensorValue15 = "ECM Temperature";
				if (engRelativeLoad)
					sensorValue16 = "Relative Engine Load";
				if (engEvapValve)
					sensorValue18 = "EVAP Close Valve";
				if (engFuelLevel)
					sensorValue19 = "Fuel Level";
				if (engFuelTankPressure)
					sensorValue20 = "Fuel Tank Pressure";
				if (engO2Front)
					sensorValue21 = "Oxygen Front Sensor, Bank 1";
				if (engO2Rear)
					sensorValue22 = "Oxygen Rear Sensor, Bank 1";
			}

			if (protocolId == 21) {
				if (etmPot1)
					sensorValue1 = "Throttle position sensor, potentiometer 1";
				if (etmPot2)
					sensorValue2 = "Throttle position sensor, potentiometer 2";
				if (etmAccPedal)
					sensorValue3 = "Accelerator pedal, PWM (via ETM)";
				if (etmIntakeThr)
					sensorValue4 = "Intake Throttle";
				if (etmIntakeDes)
					sensorValue5 = "Intake Throttle, desired position";
				if (etmAbsLt)
					sensorValue6 = "Absolute Throttle Position";
				if (etmDiff)
					sensorValue7 = "Throttle position difference";
				if (etmDiffMax)
					sensorValue8 = "Throttle position, maximum difference";
			}

			// Writes slots up to sensorValue53, the highest of any block, so the slot storage must
			// hold at least 53 labels for this protocol.
			if (protocolId == 22) { // Begin transmission
				if (tcmThrottle)
					sensorValue1 = "Throttle Position";
				if (tcmSystemVoltage)
					sensorValue2 = "System Voltage";
				if (tcmBatterySupply)
					sensorValue3 = "15/Battery Power supply";
				if (tcmSpeedSignal)
					sensorValue4 = "Speed Signal (TCM Speed Sensor)";
				if (tcmDifferentialSpeed)
					sensorValue5 = "Differential Speed";
				if (tcmSpeedFromRpm)
					sensorValue6 = "Speed, Calculated on Engine RPM";
				if (tcmSpeedAbs)
					sensorValue7 = "Speed, ABS";
				if (tcmSpeedNc)
					sensorValue8 = "Speed, NC";
				if (tcmSpeedSp)
					sensorValue9 = "Speed, calculated from SP sensor";
				if (tcmEngineRpm)
					sensorValue10 = "Engine Speed (RPM)";
				if (tcmInputRpm)
					sensorValue11 = "In RPM Speed NC Sensor";
				if (tcmOutputSpeed)
					sensorValue12 = "Transmission Output Speed Sensor";
				if (tcmSlip)
					sensorValue13 = "Slip/Speed diff between engine and input shaft speed";
				if (tcmBrakeLight)
					sensorValue14 = "Brake Light status";
				if (tcmCruiseActive)
					sensorValue15 = "Cruise Control Active";
				if (tcmCruiseOverridden)
					sensorValue16 = "Cruise Control Overriden";
				if (tcmKickdown)
					sensorValue17 = "Kickdown Status";
				if (tcmWinterMode)
					sensorValue18 = "Winter Mode Status";
				if (tcmCurrentGear)
					sensorValue19 = "Current Gear According Gear Ratio";
				if (tcmNewGear)
					sensorValue20 = "New Gear According to Gear Ratio";
				if (tcmOilTemp)
					sensorValue21 = "Oil Temperature";
				if (tcmCoolantTemp)
					sensorValue22 = "Engine Coolant Temp";
				if (tcmEngineRunning)
					sensorValue23 = "Engine Running Status (ECM)";
				if (tcmEngineTorque)
					sensorValue24 = "Engine Torque";
				if (tcmTorqueControl)
					sensorValue25 = "Torque Control";
				if (tcmTorqueFromEngine)
					sensorValue26 = "Torque From Engine";
				if (tcmTorqueInGearbox)
					sensorValue27 = "Torque In Gearbox";
				if (tcmTorqueLimitation)
					sensorValue28 = "Torque Limitation Request";
				if (tcmTorqueReduction)
					sensorValue29 = "Torque Reduction when Changing Gear";
				if (tcmExpectedRatio)
					sensorValue30 = "Expected Gear Ratio";
				if (tcmGearShiftSolenoid)
					sensorValue31 = "Gear According Shift Solenoid";
				if (tcmGearSolenoids)
					sensorValue32 = "Gear According to Solenoids";
				if (tcmGearEngagement)
					sensorValue33 = "Gear Engagement";
				if (tcmSelectorA)
					sensorValue34 = "Gear Selector Pos. Signal A";
				if (tcmSelectorB)
					sensorValue35 = "Gear Selector Pos. Signal B";
				if (tcmSelectorC)
					sensorValue36 = "Gear Selector Pos. Signal C";
				if (tcmSelectorPa)
					sensorValue37 = "Gear Selector Pos. Signal PA";
				if (tcmDiagDtc)
					sensorValue38 = "TCM Diagnostic info DTC";
				if (tcmDiagReadiness)
					sensorValue39 = "TCM Diagnostic info Readiness";
				if (tcmSolenoidDataS1S2)
					sensorValue40 = "Shift Solenoid Data S1-S2";
				if (tcmSolenoidDataS3)
					sensorValue41 = "Shift Solenoid Data S3";
				if (tcmSolenoidDataS4S5)
					sensorValue42 = "Shift Solenoid Data S4-S5";
				if (tcmS1Command)
					sensorValue43 = "Shift Solenoid S1 Command";
				if (tcmS1Status)
					sensorValue44 = "Shift Solenoid S1 Status";
				if (tcmS2Command)
					sensorValue45 = "Shift Solenoid S2 Command";
				if (tcmS2Status)
					sensorValue46 = "Shift Solenoid S2 Status";
				if (tcmCurrentS1S2)
					sensorValue47 = "Solenoid Current S1-S2";
				if (tcmCurrentSth)
					sensorValue48 = "Solenoid Current STH";
				if (tcmStatusSth)
					sensorValue49 = "Solenoid Status STH";
				if (tcmCurrentSl)
					sensorValue50 = "Solenoid Current SL";
				if (tcmSlControl)
					sensorValue51 = "SL Control";
				if (tcmLockupActivation)
					sensorValue52 = "Lockup Solenoid SL Activation";
				if (tcmTestsPercent)
					sensorValue53 = "Percent of Successfully performed tests";

			} // End transmission

			// The abs flags read here, such as absVelocityFl and absWarningLamp, are separate from
			// the wheel flags read by protocol 6. Enabling one set does not affect the other.
			if (protocolId == 23) {
				if (absVelocityFl)
					sensorValue1 = "Velocity Front Left";
				if (absVelocityFr)
					sensorValue2 = "Velocity Front Right";
				if (absVelocityRl)
					sensorValue3 = "Velocity Rear Left";
				if (absVelocityRr)
					sensorValue4 = "Velocity Rear Right";

				if (absExtrapolationFl)
					sensorValue5 = "Extrapolation Counter Front Left";
				if (absExtrapolationFr)
					sensorValue6 = "Extrapolation Counter Front Right";
				if (absExtrapolationRl)
					sensorValue7 = "Extrapolation Counter Rear Left";
				if (absExtrapolationRr)
					sensorValue8 = "Extrapolation Counter Rear Right";

				if (absAccelFl)
					sensorValue9 = "Acceleration Front Left";
				if (absAccelFr)
					sensorValue10 = "Acceleration Front Right";
				if (absAccelRl)
					sensorValue11 = "Acceleration Rear Left";
				if (absAccelRr)
					sensorValue12 = "Acceleration Rear Right";

				if (absVelocityRef)
					sensorValue13 = "Velocity Reference";

				if (absBrakeWarningLamp)
					sensorValue14 = "Brake Warning Lamp Status";
				if (absWarningLamp)
					sensorValue15 = "ABS Warning Lamp Status";
				if (absSpinWarningLamp)
					sensorValue16 = "Spin Warning Lamp Status";

				if (absTracsStatus)
					sensorValue17 = "TRACS STC/AYC Function Status";
				if (absStcSwitch)
					sensorValue18 = "STC Switch Status";
				if (absSupplyVoltage)
					sensorValue19 = "Supply Voltage";
				if (discTempFrontLeftEnabled)
					sensorValue20 = "Disc Temperature Front Left";
				if (discTempFrontRightEnabled)
					sensorValue21 = "Disc Temperature Front Right";
				if (absCanSpeed)
					sensorValue22 = "Vehicle Speed (CAN Signal)";
				if (absParkBrake)
					sensorValue23 = "Park Brake Module";
				if (awdAccSensorEnabled)
					sensorValue24 = "AWD Longitudinal ACC Sensor";
				if (absSteeringVelocity)
					sensorValue25 = "Steering Angle Velocity";
				if (absPressure1)
					sensorValue26 = "Pressure Sensor 1";
				if (absPressure2)
					sensorValue27 = "Pressure Sensor 2";
				if (absLateralAccel)
					sensorValue28 = "Lateral Acceleration";
				if (absYawRate1)
					sensorValue29 = "Yaw Rate 1";
				if (absYawRate2)
					sensorValue30 = "Yaw Rate 2";

				if (absInletFl)
					sensorValue31 = "Valve status Inlet Valve Front Left";
				if (absOutletFl)
					sensorValue32 = "Valve status Outlet Valve Front Left";
				if (absInletFr)
					sensorValue33 = "Valve status Inlet Valve Front Right";
				if (absOutletFr)
					sensorValue34 = "Valve status Outlet Valve Front Right";
				if (absInletRl)
					sensorValue35 = "Valve status Inlet Valve Rear Left";
				if (absOutletRl)
					sensorValue36 = "Valve status Outlet Valve Rear Left";
				if (absInletRr)
					sensorValue37 = "Valve status Inlet Valve Rear Right";
				if (absOutletRr)
					sensorValue38 = "Valve status Outlet Valve Rear Right";
				if (absPump)
					sensorValue39 = "Pump Status";
				if (absTcValve1)
					sensorValue40 = "TC Valve (sv1)";
				if (absTcValve2)
					sensorValue41 = "TC Valve (sv2)";
				if (aycValve1Enabled)
					sensorValue42 = "AYC Valve 1";
				if (aycValve2Enabled)
					sensorValue43 = "AYC Valve 2";
			}

			// Reads engineSpeedFlag7, not engineSpeedFlag8 from protocol 8. Its cruise button
			// flags are also separate from those of protocol 1.
			if (protocolId == 24) {
				if (addHeater1Enabled)
					sensorValue1 = "Additional Heater 1";
				if (addHeater2Enabled)
					sensorValue2 = "Additional Heater 2";
				if (glowPlugRelayFlag)
					sensorValue3 = "Glow plug relay";
				if (acRequestEnabled)
					sensorValue4 = "A/C Request";
				if (acRelayEnabled)
					sensorValue5 = "A/C Relay";
				if (coolantFanHalfEnabled)
					sensorValue6 = "Engine coolant fan (FC) , half speed";
				if (coolantFanFullEnabled)
					sensorValue7 = "Engine coolant fan (FC) , full speed";
				if (cruiseOnOffButtonFlag)
					sensorValue8 = "Cruise control On/Off-button";
				if (cruiseResumeButtonFlag)
					sensorValue9 = "Cruise control RESUME-button";
				if (cruiseSetPlusButtonFlag)
					sensorValue10 = "Cruise control SET+ button";
				if (cruiseSetMinusButtonFlag)
					sensorValue11 = "Cruise control SET- button";
				if (brakeLightEnabled)
					sensorValue12 = "Break light switch";
				if (fuelShutOffFlag)
					sensorValue13 = "Fuel Shut off valve";
				if (engineSpeedFlag7)
					sensorValue14 = "Engine Speed";
				if (secondaryEngineSpeedFlag)
					sensorValue15 = "Secondary Engine Speed from NBF";
				if (fuelTempFlag)
					sensorValue16 = "Fuel Temperature";
				if (airTempEnabled)
					sensorValue17 = "Air Temperature";
				if (ecmInternalTempFlag)
					sensorValue18 = "ECM Internal Temperature";
				if (engineCoolantTempFlag)
					sensorValue19 = "Engine Coolant Temp";
				if (vehicleSpeedFlag)
					sensorValue20 = "Vehicle Speed";
			}

	}

}
