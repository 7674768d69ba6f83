package co.bravatra.commonlib.volley;

/**
 * Names of the headers every request carries.
 */
public class Vars {
    public String getAppName() {
        return "App-Name";
    }

    public String getVersionCode() {
        return "Version-Code";
    }

    public String getSeen() {
        return "Seen";
    }

    public String getToken() {
        return "Token";
    }

    public String getSign() {
        return "Sign";
    }

    public String getShaHexadecimal() {
        return "Sha-Hexadecimal";
    }

    /**
     * The digest the Sign header is made with.
     */
    public String getMd5() {
        return "MD5";
    }
}
