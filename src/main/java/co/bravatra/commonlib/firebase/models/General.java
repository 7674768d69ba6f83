package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import ub.c_2;

/**
 * Fields shared by every push payload. getPackages and getUrl store "" in place of null, while
 * type and operator can still return null.
 */
@SuppressWarnings("WeakerAccess")
public class General implements Serializable {
     @c_2("type")
    private String type;
    @c_2("url")
    private String url;
    @c_2("operator")
    private String operator;
    @c_2("packages")
    protected String packages;

    public String getOperator() {
        return operator;
    }

    public String getPackages() {
        if(packages==null){
            packages="";
        }
        return packages;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        if(url==null){
            url="";
        }
        return url;
    }

}
