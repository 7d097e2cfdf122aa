package com.mirero.jade.http;

public final class R {
  private R() {
    // no instances
  }
}
