/*
 * Holds fixed path lists and two stateless checks on them. anyFileExists tests whether any path in
 * a list exists, and canRunCommand tests whether a started process prints output. The caller
 * chooses which list to pass, and the class can't be instantiated.
 */
package emulator;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/** Files, drivers and paths that tell an emulator or a rooted device, and the checks on them. */
public final class EmulatorDetector {
    public static final String[] KNOWN_FILES = {
            "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"};
    public static final String[] KNOWN_PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    public static final String[] KNOWN_DEVICE_FILES = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    public static final String[] KNOWN_DRIVERS = {"goldfish"};
    /**
     * These are bare file names, not absolute paths, so passing them to anyFileExists unchanged
     * resolves them against the process's working directory.
     */
    public static final String[] KNOWN_X86_FILES = {
            "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc",
            "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc"};
    public static final String[] KNOWN_VM_FILES = {
            "fstab.andy", "ueventd.andy.rc", "fstab.nox", "init.nox.rc", "ueventd.nox.rc"};
    /**
     * Each entry ends in a slash, so passing them as they are checks whether the directories
     * themselves exist.
     */
    public static final String[] SU_PATHS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/"};

    private EmulatorDetector() {
    }

    /**
     * Returns at the first path that exists. An empty array gives false.
     */
    public static boolean anyFileExists(String[] paths) {
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /** Whether the command runs and prints at least one line. */
    public static boolean canRunCommand(String[] command) {
        Process process = null;
        try {
            // exec throws when the program can't be found or started, and the catch turns that,
            // like any read error, into false.
            process = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first line is read, and readLine waits for it. A command that closes its
            // output without printing anything gives false.
            return in.readLine() != null;
        } catch (Exception e) {
            return false;
        } finally {
            // Destroys the process on every path, including after a successful read, so it doesn't
            // keep running.
            if (process != null) process.destroy();
        }
    }
}
