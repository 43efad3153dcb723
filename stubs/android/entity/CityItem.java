// Stand-in for AndroidPicker's CityEntity (not served by Maven): a city, its code, name and districts.
package entity;

import java.util.ArrayList;
import java.util.List;

public class CityItem {
    public String code;
    public String name;
    public final List<DistrictItem> districts = new ArrayList<>();

    @Override
    public String toString() {
        return name;
    }
}
