package com.google.android.gms.dynamic;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** An app process read from /proc/pid: name, pid, foreground, uid (from its cpu and cpuacct cgroups). */
public class AppProcess {
    public final String name;
    public final int pid;
    public final boolean foreground;
    public final int uid;

    public AppProcess(int pid) throws IOException, NotAppProcessException {
        this.pid = pid;
        name = FileUtils.readFileToString(new File("/proc/" + pid + "/cmdline"), StandardCharsets.UTF_8).split("\0")[0].trim();
        ParcelableEntryList cgroup = new ParcelableEntryList("/proc/" + pid + "/cgroup");
        ParcelableEntry cpuacct = cgroup.findEntry("cpuacct");
        ParcelableEntry cpu = cgroup.findEntry("cpu");
        // an app process sits in cpuacct group /uid_<uid>/pid_<pid>
        if (cpu == null || cpuacct == null || !cpuacct.group.contains("pid_")) {
            throw new NotAppProcessException(pid);
        }
        foreground = !cpu.group.contains("bg_non_interactive");
        uid = Integer.parseInt(cpuacct.group.split("/")[1].replace("uid_", ""));
    }

    /** The process is not an Android app process. */
    public static class NotAppProcessException extends Exception {
        public NotAppProcessException(int pid) {
            super("not an app process: " + pid);
        }
    }
}
