package com.mg.aiassistant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mg.aibkzj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "1.2.29";
  public static final String encryptedData = "xqy77YhNE3Yh08sUyo7HgGFPJWxTE0o8hf9PR7K5WUx0QgKONnk1XLtsFxPcOi5yNTa3AG3c0PKP4qyuSu4/Xz+qslNBPZzeGByn0QdR022bkJYg6RYm8rG2Pj8SpK2iJ3z0akjo1QlWQDYieP3g+dkjVLVmkFVFjYJhPd55pm8aGDnfSHpeVcGZG9pSQl/DiO3jNnMf0+NyCW7k2vjRamsYihi34b3hVq8w8OQMTSfQEF4b9egd1cYSsGxfPry4wcgMkXQpegm7LawZzcEmJ+JG+TEVLCVkdlOMnbsFO6E=";
}
