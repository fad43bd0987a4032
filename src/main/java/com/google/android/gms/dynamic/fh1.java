package com.google.android.gms.dynamic;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** An app process read from /proc/pid: name b, pid c, foreground d, uid e (from its cpu and cpuacct cgroups). */
public class fh1 {
    public final String b;
    public final int c;
    public final boolean d;
    public final int e;

    public fh1(int pid) throws IOException, b {
        c = pid;
        b = FileUtils.readFileToString(new File("/proc/" + pid + "/cmdline"), StandardCharsets.UTF_8).split("\0")[0].trim();
        ParcelableEntryList cgroup = new ParcelableEntryList("/proc/" + pid + "/cgroup");
        ParcelableEntry cpuacct = cgroup.findEntry("cpuacct");
        ParcelableEntry cpu = cgroup.findEntry("cpu");
        // an app process sits in cpuacct group /uid_<uid>/pid_<pid>
        if (cpu == null || cpuacct == null || !cpuacct.group.contains("pid_")) {
            throw new b(pid);
        }
        d = !cpu.group.contains("bg_non_interactive");
        e = Integer.parseInt(cpuacct.group.split("/")[1].replace("uid_", ""));
    }

    /** The process is not an Android app process. */
    public static class b extends Exception {
        public b(int pid) {
            super("not an app process: " + pid);
        }
    }
}
