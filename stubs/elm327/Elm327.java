package elm327;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device behind the app's connection: an ELM327-type OBD-II adapter and the car behind it.
 * It reads commands ended by '\r' and answers as such an adapter does: ATZ/ATWS/ATI its id, AT@1 a description,
 * ATRV a voltage, ATE/ATH/ATS/ATL switch echo, headers, spaces and linefeeds, ATSH sets the header of the requests
 * that follow, ATD sets the defaults again, the other AT commands answer OK. A request is answered from the table,
 * one line each:
 *
 *   HEADER REQUEST = RESPONSE
 *
 * HEADER is the header that ATSH set, without spaces, or * for any; REQUEST the request bytes without spaces;
 * RESPONSE the bytes of the reply, ';' between the lines of a reply, and a line's own header before a ':'
 * (shown with ATH1 only); '|' between successive answers, given in turn and round again (a speed that rises).
 * '#' starts a comment. Any other request gets NO DATA. Every answer ends with the '>' prompt.
 * An AT command in the table (header *) gets the table's answer: an adapter that lacks it, a clone, answers '?'.
 * It serves a pair of streams (serve, start) and a TCP port on the loopback address (listen), and runs by hand:
 *
 *   java stubs/elm327/Elm327.java TABLE PORT
 */
public class Elm327 {

    private final Map<String, String> table = new HashMap<>();
    private boolean echo;
    private boolean headers;
    private boolean spaces;
    private boolean linefeeds;
    private String header;

    public Elm327(String tableText) {
        for (String line : tableText.split("\n")) {
            line = line.replaceAll("#.*", "").trim();
            int equals = line.indexOf('=');
            if (equals > 0) {
                String[] key = line.substring(0, equals).trim().toUpperCase().split("\\s+");
                table.put(key[0] + " " + key[key.length - 1], line.substring(equals + 1).trim().toUpperCase());
            }
        }
        defaults();
    }

    public static void main(String[] args) throws Exception {
        Elm327 adapter = new Elm327(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        int port = adapter.listen(args.length > 1 ? Integer.parseInt(args[1]) : 35000);
        System.out.println("ELM327 stand-in on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    /** Accepts connections on the loopback address (port 0: a free one), each served on a thread; gives the port. */
    public int listen(int port) throws IOException {
        final ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        daemon(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        Socket client = server.accept();
                        start(client.getInputStream(), client.getOutputStream());
                    }
                } catch (IOException closed) {
                    // the server stops
                }
            }
        });
        return server.getLocalPort();
    }

    /** Serves the pair of streams on a thread of its own. */
    public Thread start(final InputStream in, final OutputStream out) {
        return daemon(new Runnable() {
            public void run() {
                try {
                    serve(in, out);
                } catch (IOException closed) {
                    // the other side went away
                }
            }
        });
    }

    /** Answers each command read from in on out, until in ends. */
    public synchronized void serve(InputStream in, OutputStream out) throws IOException {
        StringBuilder command = new StringBuilder();
        for (int c = in.read(); c >= 0; c = in.read()) {
            if (c != '\r') {
                if (c >= ' ') {
                    command.append((char) c);
                }
                continue;
            }
            String eol = linefeeds ? "\r\n" : "\r";
            StringBuilder answer = new StringBuilder(echo ? command + eol : "");
            for (String line : answer(command.toString().replace(" ", "").toUpperCase()).split(";")) {
                answer.append(line.trim()).append(eol);
            }
            out.write(answer.append(eol).append('>').toString().getBytes(StandardCharsets.US_ASCII));
            out.flush();
            command.setLength(0);
        }
    }

    private String answer(String command) {
        if (!command.startsWith("AT")) {
            // an odd last digit is the number of replies to wait for
            command = command.length() % 2 == 1 ? command.substring(0, command.length() - 1) : command;
            if (!command.matches("([0-9A-F]{2})+")) {
                return "?";
            }
            String key = table.containsKey(header + " " + command) ? header + " " + command : "* " + command;
            String response = table.get(key);
            if (response != null && response.contains("|")) {
                // successive answers: this one goes to the end of the row
                int bar = response.indexOf('|');
                table.put(key, response.substring(bar + 1) + "|" + response.substring(0, bar));
                response = response.substring(0, bar);
            }
            return response == null ? "NO DATA" : format(response);
        }
        String at = command.substring(2);
        if (table.containsKey("* " + command)) {
            return table.get("* " + command);
        }
        if (at.equals("Z") || at.equals("WS") || at.equals("D")) {
            defaults();
            return at.equals("D") ? "OK" : "ELM327 v1.5";
        }
        if (at.equals("SI")) {
            return "BUS INIT: ...OK";
        }
        if (at.equals("I")) {
            return "ELM327 v1.5";
        }
        if (at.equals("@1")) {
            return "OBDII to RS232 Interpreter";
        }
        if (at.equals("RV")) {
            return "12.6V";
        }
        if (at.matches("[EHSL][01]")) {
            boolean on = at.charAt(1) == '1';
            switch (at.charAt(0)) {
                case 'E': echo = on; break;
                case 'H': headers = on; break;
                case 'S': spaces = on; break;
                default: linefeeds = on;
            }
        } else if (at.startsWith("SH")) {
            header = at.substring(2);
        }
        return "OK";
    }

    /** The table's reply as the settings show it: the lines' headers with ATH1 only, spaces with ATS1 only. */
    private String format(String response) {
        StringBuilder lines = new StringBuilder();
        for (String line : response.split(";")) {
            int colon = line.indexOf(':');
            String shown = headers ? line.replace(":", " ") : line.substring(colon + 1);
            shown = shown.trim().replaceAll("\\s+", spaces ? " " : "");
            lines.append(lines.length() > 0 ? ";" : "").append(shown);
        }
        return lines.toString();
    }

    private void defaults() {
        echo = true;
        headers = false;
        spaces = true;
        linefeeds = false;
        header = "";
    }

    private static Thread daemon(Runnable work) {
        Thread thread = new Thread(work, "Elm327");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
