// Stand-in for the game's Util: the desktop is a device service, so opening a folder is only logged.
package net.minecraft;

import java.io.File;

public class Util {
    /** The last folder the desktop was asked to open. */
    public static File lastOpened;

    /**
     * Always UNKNOWN, unlike the game, which reports the host's OS.
     */
    public static OS m_137581_() {
        return OS.UNKNOWN;
    }

    public enum OS {
        UNKNOWN;

        public void m_137644_(File file) {
            lastOpened = file;
            System.out.println("Asked the desktop to open " + file);
        }
    }
}
