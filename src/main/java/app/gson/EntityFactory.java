package app.gson;

import org.apache.http.HttpEntity;
import org.apache.http.entity.BasicHttpEntity;

/**
 * A simple factory for creating http entities.
 */
@Deprecated
public class EntityFactory {

    /**
     * Create an entity factory.
     * 
     * @return A new entity factory.
     */
    public static EntityFactory create() {
        // Holds no state, so every instance behaves the same.
        return new EntityFactory();
    }

    /**
     * Create a new HttpEntity.
     * 
     * @return A new HttpEntity.
     */
    public HttpEntity build() {
        // Each call returns a new, separate BasicHttpEntity.
        return new BasicHttpEntity();
    }

}
