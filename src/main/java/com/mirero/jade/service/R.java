package com.mirero.jade.service;

public final class R {
  private R() {
  }
}
