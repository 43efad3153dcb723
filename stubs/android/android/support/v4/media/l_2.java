// Stand-in for AndroidPicker's AddressJsonParser.Builder (not served by Maven): the JSON key of each field of each level.
package android.support.v4.media;

public class l_2 {
    /** Province code, name and children keys. */
    public String a = "code";
    public String b = "name";
    public String c = "cityList";
    /** City code, name and children keys. */
    public String d = "code";
    public String e = "name";
    public String f = "areaList";
    /** District code and name keys. */
    public String g = "code";
    public String h = "name";
}
