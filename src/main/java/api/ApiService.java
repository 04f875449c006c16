package api;

/**
 * The app's Retrofit service interface (ApiClient2). No request of it is called.
 */
public interface ApiService {
}
