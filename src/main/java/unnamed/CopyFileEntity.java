/*
 * Entity type that only passes its parameters up to EntityBase.
 */
package unnamed;

public class CopyFileEntity extends EntityBase {
    public CopyFileEntity(EntityParameters parameters) {
        super(parameters);
    }
}
