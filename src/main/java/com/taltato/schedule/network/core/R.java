package com.taltato.schedule.network.core;

public final class R {
    private R() {
    }
}
