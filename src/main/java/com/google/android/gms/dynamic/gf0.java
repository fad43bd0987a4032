package com.google.android.gms.dynamic;

import java.util.ArrayList;
import java.util.Collection;

public final class gf0 {
    public final Collection<bf0<?>> a;
    public final Collection<bf0<String>> b;
    public final Collection<bf0<String>> c;

    public gf0() {
        this.a = new ArrayList<>();
        this.c = new ArrayList<>();
        this.b = new ArrayList<>();
    }
}
