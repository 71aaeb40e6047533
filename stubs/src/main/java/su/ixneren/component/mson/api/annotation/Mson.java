package su.ixneren.component.mson.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the component framework's Mson annotations.
 */
public @interface Mson {

    /** The field takes the key of the map that holds its object. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface ObjectId {
    }
}
