// Stand-in for the ad library's callback, so that the app builds and runs without the ad service.
package unnamed;

public interface AdCallback {
    void onComplete();
}
