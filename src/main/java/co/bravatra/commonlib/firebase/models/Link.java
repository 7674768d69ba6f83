package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

/**
 * Payload of a link message: the url and the packages to open it with.
 */
public class Link extends General implements Serializable {

    public void setPackages(String packages) {
        this.packages = packages;
    }
}
