// Stand-in for the OpenMediation SDK's ad scene (see OmAds).
package com.openmediation.sdk.utils.model;

public class Scene {
    private final String name;

    public Scene(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
