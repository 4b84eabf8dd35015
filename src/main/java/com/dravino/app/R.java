package com.dravino.app;

public final class R {}
