/*
 * Holds one product item's id, name, breed type and breed unit, all as free text with plain
 * getters and setters.
 */
package com.brivotix.hnyl.model.product;

/**
 * Dictionary product item.
 */
public class ProductItemData {

    public String id;
    public String name;
    /**
     * Both this and breedUnit are stored as given, unchecked, and null until set.
     */
    public String breedType;
    public String breedUnit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBreedType() {
        return breedType;
    }

    public String getBreedUnit() {
        return breedUnit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBreedType(String breedType) {
        this.breedType = breedType;
    }

    public void setBreedUnit(String breedUnit) {
        this.breedUnit = breedUnit;
    }
}
