// Stands in for B4A's HTTP module HttpUtils2Service, outside code that is compiled into the app's
// package. Here each httpjob does its own work on a thread, so the module holds nothing.
package ir.lorrefen.game.starspark;

public class httputils2service {
    public static String _process_globals() throws Exception {
        return "";
    }
}
