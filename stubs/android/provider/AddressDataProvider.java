// Stand-in for AndroidPicker's AddressProvider (not served by Maven): provinces, their cities, their districts.
package provider;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;

import entity.CityItem;
import entity.ProvinceItem;

public class AddressDataProvider implements LinkageProvider {
    private final List<ProvinceItem> provinces;

    public AddressDataProvider(List provinces) {
        this.provinces = provinces;
    }

    @Override
    public List<?> provideFirstData() {
        return provinces;
    }

    @Override
    public List<?> linkageSecondData(int firstIndex) {
        return firstIndex < provinces.size() ? provinces.get(firstIndex).cities : new ArrayList<>();
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        List<CityItem> cities = firstIndex < provinces.size() ? provinces.get(firstIndex).cities : new ArrayList<>();
        return secondIndex < cities.size() ? cities.get(secondIndex).districts : new ArrayList<>();
    }
}
