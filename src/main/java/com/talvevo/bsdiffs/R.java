package com.talvevo.bsdiffs;

public final class R {
    private R() {
    }
}
