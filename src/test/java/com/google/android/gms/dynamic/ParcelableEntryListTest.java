/*
 * Writes a file in cgroup line form and checks that ParcelableEntryList parses it as id:keys:group
 * lines, drops a line that does not fit, finds an entry by any one of its comma-separated keys,
 * and keeps its path, content and entries through a Parcel.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelableEntryListTest {
    @Test
    public void readsEntriesFindsThemAndSurvivesAParcel() throws Exception {
        File file = File.createTempFile("cgroup", null);
        try (FileWriter w = new FileWriter(file)) {
            // Only the first and third lines have the id:keys:group form, which is why two entries
            // are expected.
            w.write("3:cpuacct:/uid_10057/pid_42\nnot a line\n2:cpu,cpuset:/bg_non_interactive\n");
        }
        ParcelableEntryList list = new ParcelableEntryList(file.getPath());
        assertEquals(2, list.entries.size());
        assertEquals("/uid_10057/pid_42", list.findEntry("cpuacct").group);
        // "cpuset" is found as the second key of "cpu,cpuset" on the line with id 2.
        assertEquals(2, list.findEntry("cpuset").id);
        assertNull(list.findEntry("memory"));

        Parcel p = Parcel.obtain();
        list.writeToParcel(p, 0);
        // The parcel is rewound to 0 so that the read starts at what was just written.
        p.setDataPosition(0);
        ParcelableEntryList copy = ParcelableEntryList.CREATOR.createFromParcel(p);
        assertEquals(file.getAbsolutePath(), copy.getAbsolutePath());
        assertEquals(list.content, copy.content);
        assertEquals(2, copy.entries.size());
        assertEquals("cpu,cpuset", copy.findEntry("cpu").keys);
        assertEquals("/bg_non_interactive", copy.findEntry("cpu").group);
    }
}
