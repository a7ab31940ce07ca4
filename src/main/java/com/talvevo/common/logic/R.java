package com.talvevo.common.logic;

public final class R {
    private R() {
    }
}
