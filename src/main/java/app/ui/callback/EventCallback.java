/*
 * Callback contract in which every method receives the CampaignClickListener concerned. The three
 * property setters also take a float, the label setter a String, and the open, close, select and
 * change events their matching info type, while reset and focus take nothing more.
 */
package app.ui.callback;

import campaign.CampaignClickListener;
import campaign.ChangeInfo;
import campaign.CloseInfo;
import campaign.OpenInfo;
import campaign.SelectInfo;

public interface EventCallback {
    void setAlpha(CampaignClickListener listener, float alpha);

    void setRotation(CampaignClickListener listener, float rotation);

    void setScaleX(CampaignClickListener listener, float scaleX);

    void onOpen(CampaignClickListener handler, OpenInfo info);

    void onClose(CampaignClickListener handler, CloseInfo info);

    void onSelect(CampaignClickListener handler, SelectInfo info);

    void onChange(CampaignClickListener handler, ChangeInfo info);

    void onReset(CampaignClickListener handler);

    void setLabel(CampaignClickListener listener, String label);

    void onFocus(CampaignClickListener listener);
}
