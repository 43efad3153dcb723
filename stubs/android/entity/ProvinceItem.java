// Stand-in for AndroidPicker's ProvinceEntity (not served by Maven): a province, its code, name and cities.
package entity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceItem {
    public String code;
    public String name;
    public final List<CityItem> cities = new ArrayList<>();

    @Override
    public String toString() {
        return name;
    }
}
