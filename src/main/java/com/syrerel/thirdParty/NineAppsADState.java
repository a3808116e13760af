package com.syrerel.thirdParty;

/** The banner's state in NineAppsManager. */
public enum NineAppsADState {
    idle, load, show
}
