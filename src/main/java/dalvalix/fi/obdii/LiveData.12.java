package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

public class LiveData extends Activity {

    // when set, decoded values are also sent to the two charts
    public static boolean forwardEnabled;
    // 1 = Fahrenheit, otherwise Celsius
    public int tempUnit;
    public LinearLayout dataLayout;
    public HorizontalScrollView scrollView;
    public boolean autoStop;
    public boolean autoStop2;
    public boolean newLine;
    public boolean autoRefresh;
    public boolean autoScroll;
    public boolean multiLineTerminal;
    public boolean connected;
    public boolean doorStatusEnabled;

    // shared preferences
    public SharedPreferences prefs;

    // which switch states of frame 1318E518 are shown
    public boolean supply15Enabled;
    public boolean generatorDEnabled;
    public boolean timerEnabled;

    public int frameCount;
    // PID rows: index 0 is passed to the chart, index 1 is the PID code
    public ArrayList<ArrayList<String>> pidTable;
    // row numbers in pidTable selected for chart 1 and chart 2
    public ArrayList<String> pidIndexes;

    // response messages
    public String sensorValue1;
    public String engineTempText;
    public String sensorValue3;
    public String sensorValue4;
    public String sensorValue5;
    public String sensorValue6;
    public String sensorValue7;
    public String sensorValue8;
    public String sensorValue9;
    public String sensorValue10;
    public String sensorValue11;
    public String sensorValue12;

    /**
     * Decodes the heater frames found in the received text. Each frame found trims the text
     * to start two characters before its identifier, so later frames are searched from there.
     */
    public final void decodeFrame2(String recentFrame) {

        String dados = recentFrame;
        String Temperatura;

        // Fixing the separators keeps df output the same on every device locale. nf below uses the
        // default locale, which is why its results have ',' replaced with '.'.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(',');

        NumberFormat df = new DecimalFormat("#,###.##",otherSymbols);
        NumberFormat nf = new DecimalFormat("#0.00");

        int n1;
        int durante,sum;
        double sensibilidade,sensibilidade2,bar2,sensibilidade5,sensibilidade9;
        int din;

        //ENGINE COOLANT TEMPERATURE
        if(dados.contains("1318E520") && dados.substring(dados.indexOf("1318E520") - 2).length()>=14) {

            // Trimming from two characters before the identifier makes characters 10 and 11 the
            // first data byte: 2 prefix characters, then 8 of identifier, then data. Every later
            // section searches only this trimmed text, so a frame whose identifier appears only
            // before this point is not decoded in this pass.
            dados = dados.substring(dados.indexOf("1318E520") - 2, dados.length());
            Object cr = dados.subSequence(10, 12);

            String dados_Temperatura = cr.toString();

            durante = hexToInt(dados_Temperatura);

            // n1 uses integer arithmetic, so the division truncates. For durante = 64: sum = 192,
            // n1 = 358400 / 192 = 1866, and Cejs = 3944 / 1870.03 - 273 ≈ -270.89. If durante
            // reached 256, sum would be zero and the integer division would throw.
            sum = 256 - durante;
            n1 = (5600 * durante) / sum;
            sensibilidade = 4.03; //valor da sensibilidade para calibrar para graus Celsius
            sensibilidade2 = 3944;

            double Cejs = sensibilidade2 / (n1 + sensibilidade) - 273;

            if(tempUnit==1){
                // Celsius to Fahrenheit, so 20 °C gives 68.
                Cejs = Cejs*1.8+32;
            }
            // df groups thousands with ',', which is then turned into a space, so 1234.5 prints as
            // "1 234.5". At most two decimals are kept.
            Temperatura = df.format(Cejs).replace(",", " ") + (tempUnit==1 ? "\u00b0F" : "\u00b0C");

            sensorValue1="Engine Coolant Temp: " + Temperatura;

            if(forwardEnabled) {

                // pidIndexes holds row numbers as strings. Both entries must exist whenever
                // forwardEnabled is set, even if only one chart matches. If both charts select the
                // same PID, both get the same value.
                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMECT")){
                    updateChart((float) Cejs, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMECT")){
                    updateChart((float) Cejs, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //AMBIENT

        if(dados.contains("1318E521") && dados.substring(dados.indexOf("1318E521") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E521") - 2, dados.length());

            Object cr2 = dados.subSequence(10, 12);

            String dados_Temperatura2 = cr2.toString();

            durante = hexToInt(dados_Temperatura2);

            //Resistencia do divisor
            sum = 256 - durante;
            // This is the same divider ratio as the coolant section plus 5, which keeps n1 from
            // being zero when durante is 0. For durante = 128: n1 = 5605, and bar2 = 3340 / 5605 -
            // 273 ≈ -272.40. sensibilidade is a double, so this division is not truncated.
            n1 = (5600 * durante) / sum + 5 ;
            sensibilidade = 3340;
            bar2 = sensibilidade / n1 - 273;

            // CONVERSOR CELSIUS TO FARENHEIT
            if(tempUnit==1){
                bar2 = bar2*1.8+32;
            }
            Temperatura = df.format(bar2).replace(",", " ") + (tempUnit==1 ? "\u00b0F" : "\u00b0C");

            engineTempText = "Ambient Temp: " + Temperatura;

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMAMBT")){
                    updateChart((float) bar2, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMAMBT")){
                    updateChart((float) bar2, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //BATTERY VOLT

        if(dados.contains("1318E522") && dados.substring(dados.indexOf("1318E522") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E522")- 2,dados.length());

            Object cr3 = dados.subSequence(10, 12);

            String dados_Temperatura3 = cr3.toString();

            din = hexToInt(dados_Temperatura3);

            // The chart gets din scaled by 0.01, so din = 125 gives 1.25.
            sensibilidade5 = din*0.01;

            String Batt_Volt= nf.format (din).replace(",",".")+ " Volts";

            sensorValue3="Battery Volt: "+ Batt_Volt;

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMBAT")){
                    updateChart((float) sensibilidade5, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMBAT")){
                    updateChart((float) sensibilidade5, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //OPERATION TIME

        if(dados.contains("1318E524") && dados.substring(dados.indexOf("1318E524") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E524") -2,dados.length());

            // Operation time spans four hex characters, where the other sections read two.
            Object cr5 = dados.subSequence(10, 14);

            String Operation_Time= cr5.toString();

            din = hexToInt(Operation_Time);

            sensibilidade9 = din*1.0;

            // nf always prints two decimals, so din = 500 shows as "500.00 Hours".
            Operation_Time = nf.format (din).replace(",",".")+ " Hours";

            sensorValue4="Operation Time: "+ Operation_Time;

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMOPTIM")){
                    updateChart((float) sensibilidade9, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMOPTIM")){
                    updateChart((float) sensibilidade9, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //BUTTONS AND LEDS FOR 15 SUPPLY, GENERATOR D+ AND TIMER

        if(dados.contains("1318E518") && dados.substring(dados.indexOf("1318E518") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E518") - 2, dados.length());

            Object cr6 = dados.subSequence(10, 12);

            String BytexA = cr6.toString();

            din = hexToInt(BytexA);

            String BinarytexA = toBinary8Bits(BytexA);

            nf.format(din).replace(",", ".");

            // one character per bit of the byte
            String bit0 = BinarytexA.subSequence(0,1).toString();
            String bit1 = BinarytexA.subSequence(1,2).toString();
            String bit2 = BinarytexA.subSequence(2,3).toString();
            String bit3 = BinarytexA.subSequence(3,4).toString();
            String bit4 = BinarytexA.subSequence(4,5).toString();

            String bit5 = BinarytexA.subSequence(5,6).toString();
            String bit6 = BinarytexA.subSequence(6,7).toString();
            String bit7 = BinarytexA.subSequence(7,8).toString();


            // Each switch is shown and charted only while its flag is set. While a flag is
            // cleared, its sensorValue field keeps its last text.
            if(supply15Enabled==true){
                // Only the seventh character of the bit string is read here. A character other
                // than "0" or "1" leaves the text unchanged and leaves din holding the whole byte
                // value, which then goes to the chart.
                if(bit6.equals("0")){
                    sensorValue5 = "15-Supply: OFF";
                    din=0;
                }if(bit6.equals("1")){
                    sensorValue5 = "15-Supply: ON";
                    din=1;
                }
                if(forwardEnabled) {

                    String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                    if(chart1.equals("CPM15SUP")){
                        updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    }
                    if(chart2.equals("CPM15SUP")){
                        updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                    }
                }
            }

            // Generator D+ reads the sixth character, with the same rules as the 15 supply.
            if(generatorDEnabled==true){
                if(bit5.equals("0")){
                    sensorValue6 = "Generator D+: OFF";
                    din=0;
                }if(bit5.equals("1")){
                    sensorValue6 = "Generator D+: ON";
                    din=1;
                }
                if(forwardEnabled) {

                    String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                    if(chart1.equals("CPMGEND")){
                        updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    }
                    if(chart2.equals("CPMGEND")){
                        updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                    }
                }
            }

            // The timer reads the last character of the bit string.
            if(timerEnabled==true){
                if(bit7.equals("0")){
                    sensorValue7 = "Timer: OFF";
                    din=0;
                }if(bit7.equals("1")){
                    sensorValue7 = "Timer: ON";
                    din=1;
                }
                if(forwardEnabled) {

                    String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                    if(chart1.equals("CPMTIM")){
                        updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    }
                    if(chart2.equals("CPMTIM")){
                        updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                    }
                }
            }
        }

        //COOLANT PUMP

        if(dados.contains("1318E519") && dados.substring(dados.indexOf("1318E519") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E519") -2,dados.length());

            Object cr7 = dados.subSequence(10, 12);

            String BytexA = cr7.toString();

            din = hexToInt(BytexA);

            String BinarytexA = toBinary8Bits(BytexA);

            nf.format(din).replace(",", ".");

            // one character per bit of the byte
            String bit0 = BinarytexA.subSequence(0,1).toString();
            String bit1 = BinarytexA.subSequence(1,2).toString();
            String bit2 = BinarytexA.subSequence(2,3).toString();
            String bit3 = BinarytexA.subSequence(3,4).toString();
            String bit4 = BinarytexA.subSequence(4,5).toString();

            String bit5 = BinarytexA.subSequence(5,6).toString();
            String bit6 = BinarytexA.subSequence(6,7).toString();
            String bit7 = BinarytexA.subSequence(7,8).toString();

            // Coolant pump state is the last character of the bit string. Characters other than
            // "0" or "1" follow the same rule as the switches above.
            if(bit7.equals("0")){
                sensorValue8 = "Coolant Pump: OFF";
                din=0;
            }if(bit7.equals("1")){
                sensorValue8 = "Coolant Pump: ON";
                din=1;
            }
            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMCOOLANT")){
                    updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMCOOLANT")){
                    updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //COMPONENT SUPPLY

        if(dados.contains("1318E51B") && dados.substring(dados.indexOf("1318E51B") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E51B") -2,dados.length());

            Object cr7 = dados.subSequence(10, 12);

            String BytexA = cr7.toString();

            din = hexToInt(BytexA);

            String BinarytexA = toBinary8Bits(BytexA);

            nf.format(din).replace(",", ".");

            // one character per bit of the byte
            String bit0 = BinarytexA.subSequence(0,1).toString();
            String bit1 = BinarytexA.subSequence(1,2).toString();
            String bit2 = BinarytexA.subSequence(2,3).toString();
            String bit3 = BinarytexA.subSequence(3,4).toString();
            String bit4 = BinarytexA.subSequence(4,5).toString();

            String bit5 = BinarytexA.subSequence(5,6).toString();
            String bit6 = BinarytexA.subSequence(6,7).toString();
            String bit7 = BinarytexA.subSequence(7,8).toString();

            // Component supply reads the third character of the bit string.
            if(bit2.equals("0")){
                sensorValue9 = "Component Supply: OFF";
                din=0;
            }if(bit2.equals("1")){
                sensorValue9 = "Component Supply: ON";
                din=1;
            }
            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMSUPSTAT")){
                    updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMSUPSTAT")){
                    updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //COMBUSTION FAN

        if(dados.contains("1318E51C") && dados.substring(dados.indexOf("1318E51C") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E51C") -2,dados.length());

            Object cr9 = dados.subSequence(10, 12);

            String BytexA = cr9.toString();

            hexToInt(BytexA);

            // Only the exact text "64" counts as on. Any other byte reads as off.
            if(BytexA.equals("64")){
                sensorValue10 = "Combustion Fan: ON";
                din=1;

            }else{
                sensorValue10 = "Combustion Fan: OFF";
                din=0;
            }

            //REGISTA NO CHART

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMFANSTAT")){
                    updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMFANSTAT")){
                    updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //FUEL PUMP

        if(dados.contains("1318E51D") && dados.substring(dados.indexOf("1318E51D") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E51D") -2,dados.length());

            Object cr10 = dados.subSequence(10, 12);

            String BytexA = cr10.toString();

            hexToInt(BytexA);

            // "00" is off and "04" is low. Every other byte falls through to HIGH with din set to
            // 3.
            if(BytexA.equals("00")){
                sensorValue11 = "Fuel Pump: OFF";
                din=0;

            }else if(BytexA.equals("04")){
                sensorValue11 = "Fuel Pump: LOW";
                din=1;

            }else if(BytexA.equals("04")){
                sensorValue11 = "Fuel Pump: MEDIUM";
                din=2;

            }else{
                sensorValue11 = "Fuel Pump: HIGH";
                din=3;
            }

            //REGISTA NO CHART

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMFUELPUMPSTAT")){
                    updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMFUELPUMPSTAT")){
                    updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }


        //GLOW PLUG

        if(dados.contains("1318E51E") && dados.substring(dados.indexOf("1318E51E") - 2).length()>=14) {

            // This section reads from a local substring and leaves dados untrimmed. It is the last
            // section, so nothing after it searches dados.
            Object cr11 = dados.substring(dados.indexOf("1318E51E") -2,dados.length()).subSequence(10, 12);

            String BytexA = cr11.toString();

            din = hexToInt(BytexA);

            // Bytes other than "00" and "64" keep the previous text, while din keeps the parsed
            // byte value for the chart.
            if(BytexA.equals("00")){
                sensorValue12 = "Glow Plug: OFF";
                din=0;

            }if(BytexA.equals("64")){
                sensorValue12 = "Glow Plug: ON";
                din=1;
            }

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMGLOWPLUGSTAT")){
                    updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMGLOWPLUGSTAT")){
                    updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

    }

}
