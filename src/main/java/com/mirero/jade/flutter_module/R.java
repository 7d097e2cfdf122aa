package com.mirero.jade.flutter_module;

public final class R {
    private R() {
    }
}
