/*
 * Holds three flag collections, each starting empty: allFlags accepts any BaseFlagConfig, while b
 * and c hold only String-valued flags.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;
import java.util.Collection;

public final class FlagRegistry {
    public final Collection<BaseFlagConfig<?>> allFlags;
    public final Collection<BaseFlagConfig<String>> b;
    public final Collection<BaseFlagConfig<String>> c;

    public FlagRegistry() {
        this.allFlags = new ArrayList<>();
        this.c = new ArrayList<>();
        this.b = new ArrayList<>();
    }
}
