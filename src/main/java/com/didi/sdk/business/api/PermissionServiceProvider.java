package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions: a {@link Permission} names the Android permission, its scene and the
 * checker class that requests and checks it.
 */
public interface PermissionServiceProvider {
    /** Requests the permission; 0 when it is already granted, else -1 (the outcome comes to the callback). */
    int request(FragmentActivity activity, Permission permission, RequestCallback callback);

    /** Whether the permission is granted; with needPreHandle the checker also handles the outcome. */
    boolean checkSync(FragmentActivity activity, Permission permission, boolean needPreHandle);

    interface Permission {
        String getString();

        String getDesc();

        int getScene();

        int getRequestCode();

        boolean isCompulsive();

        boolean checkOnPageStarted();

        Class<? extends PermissionChecker> getCheckerClz();
    }

    interface PermissionChecker {
    }

    interface RequestHandler extends PermissionChecker {
        int request(FragmentActivity activity, Permission permission, RequestCallback callback);
    }

    interface CheckHandler extends PermissionChecker {
        void checkAsync(FragmentActivity activity, Permission permission, boolean needPreHandle, CheckCallback callback);

        boolean checkSync(FragmentActivity activity, Permission permission, boolean needPreHandle);
    }

    interface RequestCallback {
        void onPermissionGranted(Permission permission);

        void onPermissionDenied(Permission permission);
    }

    interface CheckCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface PermissionCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface Callback {
        void onResult(Permission permission);
    }

    interface CameraPermission extends PermissionChecker {
        Permission getOnFaceVerify();

        Permission getOnH5TakePic();

        Permission getOnScanCode();
    }

    interface PhoneInfoPermission extends PermissionChecker {
        Permission getOnH5Take();
    }

    interface SdCardPermission extends PermissionChecker {
        Permission getOnScanQrCode();

        Permission getOnH5TakePic();
    }
}
