// Stand-in for Glide's BaseRequestOptions (as the app calls it): the transformation applied to a loaded image.
package imagerequest;

import imagetransform.CropTransform;

public abstract class RequestOptionsBase {
    public CropTransform transformation;

    public RequestOptionsBase transform(CropTransform transformation) {
        this.transformation = transformation;
        return this;
    }
}
