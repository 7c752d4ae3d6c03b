/*
 * Writes diagnostic text to files and turns a delimited data log into a spreadsheet. writeLog
 * picks a target text file from its integer level, adds a section header with date and connection
 * type for some levels, and appends the message; for level 5 it builds a summary block and passes
 * it to writeSummaryFile, which overwrites a separate file. convertExcelToXls reads the file that
 * levels 3 and 11 fill, splits each line into name:value fields and writes them into 850live.xls
 * through setCell. Each method resets the shared static logDir from the API level before touching
 * files, and most I/O failures are caught and end the call quietly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;

import androidx.preference.PreferenceManager;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dalvalix.fi.obdii.MainActivity;
import dalvalix.fi.obdii.com.ApplicationCOM;

public abstract class DataLogger extends Activity  {
     /**
      * Shared by all methods and reassigned at the start of each one, so it only holds the
      * directory chosen by the most recent call.
      */
     public static File logDir;

     public static  void writeSummaryFile(String val) {

                  int currentapiVersion = Build.VERSION.SDK_INT;
                 // API 29 and up uses the app's internal files directory; older levels use the
                 // external storage root.
                 if (currentapiVersion >= Build.VERSION_CODES.Q){
                         logDir = ApplicationCOM.context.getFilesDir();
                      } else {

                 logDir = Environment.getExternalStorageDirectory();
         }
                  File logFile = new File(logDir,"850sum.txt");
                  try
                      {

                      // If the file cannot be created, the method returns and nothing is written.
                      if (!logFile.exists()){
                          try{

                              logFile.createNewFile();
                          }
                          catch (IOException e){

                              new StringBuilder().append("ERROR [Log 2]:").append(e.getStackTrace()[0].getLineNumber())
                                      .append("\n").append(e.getMessage());

                              return;
                          }
                      }
                      if (logFile.exists()){
                          // Opened with append false, so each call replaces the whole summary
                          // rather than adding to it.
                          BufferedWriter logdata = new BufferedWriter(new FileWriter(logFile,false));

                          // tabs are written as figure spaces
                          logdata.append(val.replaceAll("\t","\u2007"));

                          logdata.flush();
                          logdata.close();
                      }

                  }
                  catch (Exception e)
                      {
                          new StringBuilder().append("ERROR [Log 1]:").append(e.getStackTrace()[0].getLineNumber())
                                  .append("\n").append(e.getMessage());


                      }


    }

public static void convertExcelToXls(){
    Boolean diff = false;
    int currentapiVersion = Build.VERSION.SDK_INT;
    if (currentapiVersion >= Build.VERSION_CODES.Q){
        logDir = ApplicationCOM.context.getFilesDir();
    } else {
        logDir = Environment.getExternalStorageDirectory();
    }
    File logFile = new File(logDir,"850excel.txt");
 try (FileInputStream file = new FileInputStream(logFile);
      BufferedReader reader = new BufferedReader(new InputStreamReader(file))) {
     Workbook workbook = new HSSFWorkbook();
     Sheet sheet = workbook.createSheet("850Live");
     // Row 0 is never filled; the first line goes to row 1.
     int row= 1;
     String line;
     String[] columns = null; //current line columns
     String[] previousColumns = null; //previous line columns

     while((line = reader.readLine()) != null)
     {
         Logger.init();
         new StringBuilder().append("Excel:RAW: ").append(line);
         // Field 0 is written as it is; every later field is expected to be "name:value".
         String[] values = line.split("&");//current line columns
         List<String> header = new ArrayList<>();
         for (int i =0; i < values.length; i++){
                if (i >0){
                String[] columnSplit = values[i].split(":");
                header.add(columnSplit[0]);
             }
         }
         if (columns != null){
             previousColumns = columns;
         }
         //save headers
         columns = header.toArray(new String[header.size()]);
         if (previousColumns !=null) {
             // headers that differ from the previous line are written instead of data
             if (!Arrays.equals(columns, previousColumns)) {
                 diff = true;
             } else {
                 diff = false;
             }
         } else {
             diff = false;
         }





         for(int i=0; i < values.length; i++)
         {


             if(i == 0){
                 setCell(row, i, sheet, values[i] );
             }
            if(i >0 ){
                 String[] s = values[i].split(":");
                // On row 1 only names are written, so the first line's values never appear.
                // Example: "t1&rpm:800&map:30" gives row 1 = t1, rpm, map; a following
                // "t2&rpm:850&map:31" has equal names and gives row 2 = t2, 850, 31.
                if (diff || row ==1) {
                    setCell(row, i, sheet, s[0] );
                }
                if (!diff) {
                    if (row >1) {
                        // A field with no ':' makes s[1] throw, which ends the whole conversion in
                        // the outer catch before the workbook is saved.
                        setCell(row, i, sheet, s[1]);
                    }
                }

             }
         }
          row = row +1;
     }
     try
     {
       // Overwrites any earlier spreadsheet; a failure here is recorded through writeLog level 8,
       // which appends to 850error.txt.
       File file1 = new File(logDir,"850live.xls");
         try (FileOutputStream out = new FileOutputStream(file1,false)) {
             workbook.write(out);
         }
         workbook.close();
     }
     catch (Exception e)
     {
         new StringBuilder().append("ERROR [Log 2]:").append(e.getStackTrace()[0].getLineNumber()).append("\n")
                 .append(e.getMessage());
         writeLog("ERROR [Log 2]:" + e.getStackTrace()[0].getLineNumber() + "\n" + e.getMessage(), 8,"");

     }
     reader.close();
 }  catch (Exception e)
 {
     new StringBuilder().append("ERROR [Log x]:").append(e.getStackTrace()[0].getLineNumber()).append("\n")
             .append(e.getMessage());


 }
}
public static void writeLog(String val, int l,String lv){
        int currentapiVersion = Build.VERSION.SDK_INT;
     if (currentapiVersion >= Build.VERSION_CODES.N) {
         try{
             // disableDeathOnFileUriExposure is not part of the public SDK, so it is looked up and
             // invoked by reflection; any failure is only printed and logging continues.
             Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
             m.invoke(null);
         }catch(Exception e){
             e.printStackTrace();
         }
     }


      // This range covers API 21 through 29.
      if (currentapiVersion > 20 && currentapiVersion < Build.VERSION_CODES.R) {
          //Without the flag, logging is switched off on these API levels
          if(!Flags.isEnabled(MainActivity.appContext)){
              //Reset log settings.
              PreferenceManager.getDefaultSharedPreferences(ApplicationCOM.context).edit().putBoolean("DATALOG", false).apply();
              PreferenceManager.getDefaultSharedPreferences(ApplicationCOM.context).edit().putBoolean("DATALOGLIVE", false).apply();
              return;
          }
      }
                 if (currentapiVersion >= Build.VERSION_CODES.Q){
                         logDir = ApplicationCOM.context.getFilesDir();
                      } else {

                 logDir = Environment.getExternalStorageDirectory();
         }
   // Levels 0, 1, 2 and 9 end up in 850log.txt; 3 and 11 are in this set too but are redirected
   // below, and 5 returns before any file is written.
   List<Integer> intList = java.util.Arrays.asList(0, 1, 2, 3, 5, 9, 11);
   Set<Integer> lset = new HashSet <Integer>(intList);

   String MAC = "";
   String date;
   Calendar cal = Calendar.getInstance();
   SimpleDateFormat date_format = new SimpleDateFormat("dd-MMM-yyyy");
   String formatted_date = date_format.format(cal.getTime());
   date = formatted_date;
   // Expects a numeric string; 0 means Bluetooth, 1 USB, 2 Wifi, and any other value leaves
   // connType empty.
   int pref = Integer.parseInt(ApplicationCOM.preferences.getString( "Connections_list_preference", "0"));
  String connType = "";
   if (pref==0) {
       MAC = ApplicationCOM.context.getSharedPreferences("DEVICE",Context.MODE_PRIVATE).getString("MAC", "");
       String mac ="";
       // Keeps the text from index 9 on, e.g. "00:11:22:33:44:55" becomes " : xx:xx:xx:33:44:55";
       // a shorter string gives " : xx:xx:xx:". MAC is only used in the level 1 header.
       if (MAC.length() >= 9) {
           mac = MAC.substring(9);
       }
       MAC = " : xx:xx:xx:" + mac;
       connType = "Bluetooth";
   }//BT

   if (pref==1)
       connType = "USB";
   if (pref==2)
       connType = "Wifi";
   File logFile = null;

    // The ifs below run in order after this one, so later matches replace the file chosen here.
    if (lset.contains(l)){logFile = new File(logDir,  "850log.txt");}
       if (l == 8) {
           logFile = new File(logDir, "850error.txt");
       }
       if (l == 4) {
           logFile = new File(logDir, "850sniff.txt");
       }
       // Both levels feed the text file that convertExcelToXls later reads.
       if (l == 3 || l == 11) {
           logFile = new File(logDir, "850excel.txt");
       }
       // The summary wraps val between start and end markers with lv on its own line, and bypasses
       // the append logic below.
       if (l==5){
            String sum ="#VOLVO 850 OBD-II SUMMARY SECTION#\n";
            sum +=lv +"\n";
              sum += val;
              sum +="\n#VOLVO 850 OBD-II SUMMARY SECTION - END#\n";
              sum +="#RENAME FILE TO PREVENT DELETING BY ACCIDENT##\n";
              sum +="\n";
                        writeSummaryFile(sum);
                  return;
       }





                  try
                      {

                          // A level not matched above leaves logFile null, so this call throws and
                          // the catch at the end swallows it without writing anything.
                          if (!logFile.exists()){
                          try{

                              logFile.createNewFile();
                          }
                          catch (IOException e){
                              new StringBuilder().append("ERROR [Log 0]:").append(e.getStackTrace()[0].getLineNumber())
                                      .append("\n").append(e.getMessage());

                              return;
                          }
                      }
                      if (logFile.exists()){
                          BufferedWriter logdata = new BufferedWriter(new FileWriter(logFile,true));
                          // Levels 0, 8 and 11 take no branch, so only val is written, with no
                          // header.
                          switch (l){


                              case 4:
                                  logdata.close();
                                  // Reopened in overwrite mode, so the sniff file only ever holds
                                  // the latest message.
                                  logdata = new BufferedWriter(new FileWriter(logFile,false));
                                  break;
                              case 5:
                                  logdata.append("\n\n#VOLVO 850 OBD-II LOG - SNIFF#\n");
                                  logdata.append( lv +" : " +date +" : " + connType + "\n");
                                  break;
                              case 1:
                                  logdata.append("\n\n#VOLVO 850 OBD-II LOG - SERVICE#\n");
                                  // Only the service log header includes the partly masked MAC.
                                  logdata.append( lv +" : " +date +" : " + connType + MAC + "\n");
                                  break;
                              case 2:
                                  logdata.append("\n\n#VOLVO 850 OBD-II LOG - LIVE#\n");
                                  logdata.append(lv+" : "+date+" : "+  connType + "\n");
                                  break;
                              case 3:
                                  logdata.append("\n\n#VOLVO 850 OBD-II LOG - LIVE#\n");
                                  logdata.append(lv+" : "+date+" : "+  connType + "\n");
                                  break;
                              case 9:
                                  logdata.append("\n\n#VOLVO 850 OBD-II DEBUG#\n");
                                  logdata.append(lv+"\n");
                                  break;
                          }
                          // Every entry ends with CRLF, whatever the level.
                          logdata.append(val);
                          logdata.append("\r\n");
                          logdata.flush();
                          logdata.close();

                      }


                  }
                  catch (Exception e)
                      {
                          new StringBuilder().append("ERROR [Log 1]:").append(e.getStackTrace()[0].getLineNumber())
                                  .append("\n").append(e.getMessage());


                      }
}
    /**
     * Reuses the existing row or creates it; createCell then replaces any cell already at column
     * c. Exceptions are only printed.
     */
    public static void setCell(int r, int c, Sheet sh, String s) {
        try {
            Row row;

            sh.getRow(r);
            row = sh.getRow(r);
            if(row == null) {
                row = sh.createRow(r);
            }

            row.createCell(c).setCellValue(s);

        }
        catch (Exception e){
            e.printStackTrace();
        }


    }
}
