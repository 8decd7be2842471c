package app.ui.binding;

import android.view.View;

/** Views of the profile details tab (FragmentTabContent); filled by its layout with that issue. */
public final class ProfileDetailsBinding {
    /**
     * None of these fields is assigned here, so each stays null until something sets it.
     */
    public View swipeRefresh;
    public View contentLayout;
    public View errorLayout;
    public View actionButton;
    public View nameText;
    public View phoneText;
    public View emailText;
    public View usernameText;
    public View passwordInput;
    public View passwordTitle;
    public View districtText;
    public View infoOneText;
    public View infoTwoText;
    public View aadharLayout;
    public View aadharUploadButton;
    public View aadharStatusText;
}
