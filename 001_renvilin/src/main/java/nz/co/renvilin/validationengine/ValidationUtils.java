package nz.co.renvilin.validationengine;

import java.beans.PropertyDescriptor;
import java.util.List;

public final class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * Gives the object's metadata its owner and marks every property that is not a list as
     * unknown; a setter clears the mark.
     */
    public static void setDefaults(Object object) {
        ValidationObject owner = (ValidationObject) object;
        ObjectMetadata metadata = owner.getMetadata();
        metadata.setOwner(owner);
        for (PropertyDescriptor property : metadata.getProperties()) {
            if (!List.class.isAssignableFrom(property.getPropertyType())) {
                metadata.addUnknown(property.getName());
            }
        }
    }
}
