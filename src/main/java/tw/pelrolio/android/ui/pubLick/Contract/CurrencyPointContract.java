/*
 * Declares the view and presenter pair for a screen that lists points of one kind. The presenter
 * is handed the launching Intent through init. The view offers a recycler setup keyed by a
 * category string and one list setter per point bean type, and the implementation decides which
 * setter a category uses.
 */
package tw.pelrolio.android.ui.pubLick.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface CurrencyPointContract {

    interface CurrencyPointView extends BaseView {
        void initActionBar();
        void setNoContentVisible(int visible);
        void initRecycleView(String category);
        void setInspList(List<TaskPoint> taskPointList);
        void setSecureList(List<SecurePoint> securePointList);
        void setAmbientList(List<AmbientPoint> ambientPointList);
        void setTrashList(List<TrashPoint> trashPointList);
        void setPublicList(List<PublicPointBean> publicPointList);
        void setGreenList(List<GreenPoint> GreenPointList);
        void setPestList(List<PestPoint> pestPointList);

    }

    interface CurrencyPointPresenter {

        /**
         * The Intent is the only input this presenter declares.
         */
        void init(Intent intent);

    }
}
