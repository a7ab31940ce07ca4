package com.taltato.schedule.network.api;

public final class R {
    private R() {
    }
}
