// Stand-in for AndroidPicker's CountyEntity (not served by Maven): a district, its code and name.
package entity;

public class DistrictItem {
    public String code;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
