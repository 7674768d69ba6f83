/*
 * One click listener class whose kind picks the handler a click goes to, with target and data
 * passed on. Kind 0 opens a dialog url from PushDialogActivity, kinds 1 and 2 call static click
 * handlers on MainActivity, and kinds 3 and 4 call handlers on SubSettingRecyclerAdapter. Every
 * other value goes to the user asset adapter handler. Target and data are cast to the types each
 * kind expects, so pairing a kind with other types throws ClassCastException on click.
 */
package co.bravatra.commonlib.firebase.push;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.dev.models.Sponsor;
import co.bravatra.commonlib.firebase.models.Dialog;

import com.belvetec.ang.dto.SubscriptionItem;
import com.belvetec.ang.ui.MainActivity;
import com.belvetec.ang.ui.SubSettingRecyclerAdapter;
import com.belvetec.ang.ui.UserAssetActivity;

import ge.g_2;

final public class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int kind;
    /**
     * The fields are final, so each instance always routes its clicks the same way.
     */
    public ClickRouter(int kind, Object target, Object data) {
        this.kind=kind;
        this.target=target;
        this.data=data;
    }

    @Override
    public final void onClick(View v) {

        switch (kind){
            // Opens the dialog url as given; an empty url opens nothing.
            case 0:
                if (!((Dialog)data).getUrl().isEmpty())
                    ((PushDialogActivity)target
                    ).startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(((Dialog)data).getUrl())));
                break;
            case 1:
                MainActivity.onSponsorClick((MainActivity) target
                        ,(Sponsor)data,v);
                break;
            case 2:
                MainActivity.onTextItemClick(
                        (MainActivity) target
                        ,(String)data,v
                );
                break;
            case 3:
                SubSettingRecyclerAdapter.onSubscriptionIdClick
                (
                        (SubSettingRecyclerAdapter) target,
                        (String) data,
                        v
                );
                break;
            case 4:
                SubSettingRecyclerAdapter.onSubscriptionItemClick
                        (
                                (SubSettingRecyclerAdapter) target,
                        (SubscriptionItem)data
                        , v
                        );
                break;
            // Any kind not listed above, including negative values or values above 4, lands here.
            default:
                UserAssetActivity.UserAssetAdapter.onAssetClick(
                        ((UserAssetActivity)(target))
                        ,(g_2) data,v
                );

        }
    }
}
