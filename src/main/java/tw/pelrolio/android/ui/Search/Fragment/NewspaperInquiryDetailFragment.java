/*
 * Shows the details of one report. These are text fields, rows for area, room and device that can
 * be hidden, and two three-column grids of attached files: one for the incident and one for how it
 * was handled. The fragment builds its presenter in initView with itself as the view, and a host
 * passes the data in through setReportDealDetailBean. The setTv…Text and set…Visible methods are
 * the view side the presenter can drive. Both file adapters report clicks back here as
 * FileActionListener: a single file goes to the presenter's onOpenFile, and a picture list opens
 * the paged image viewer.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.databinding.IncidentDetailBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.Impl.NewspaperInquiryDetailFragmentPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.NewspaperInquiryDetailFragmentPresenter;
import tw.pelrolio.android.ui.Search.View.NewspaperInquiryDetailFragmentView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class NewspaperInquiryDetailFragment extends BaseFragment implements FileAdapter.FileActionListener, NewspaperInquiryDetailFragmentView {

    private IncidentDetailBinding mBinding;
    private FileAdapter mAdapter;
    private FileAdapter mDisposeAdapter;
    private NewspaperInquiryDetailFragmentPresenter mPresenter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate( inflater, R.layout.fragment_newspaper_inquiry_detail, container, false );
        // Because the presenter is created here, setReportDealDetailBean works only after the view
        // is inflated; calling it earlier hits a null mPresenter.
        mPresenter = new NewspaperInquiryDetailFragmentPresenterImpl( this );
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.init();
    }

    /**
     * Public entry point for the host screen. It keeps nothing itself and passes the path and the
     * bean to the presenter.
     */
    public void setReportDealDetailBean(String path, ReportDealDetailBean reportDealDetailBean) {
        mPresenter.setReportDealDetailBean( path, reportDealDetailBean );
    }

    @Override
    public void initRecycleView() {
        // Both adapters report file actions to this fragment, so clicks from either grid end up in
        // the same onClick, onDelClick and onListClick.
        mAdapter = new FileAdapter( getContext(), this );
        mDisposeAdapter = new FileAdapter( getContext(), this );
        mAdapter.setDeleteEnabled( false );
        mAdapter.setDeleteEnabled( false );
        // Each grid has three columns; the SectionSpanSizeLookup built over the adapter decides
        // how many columns each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager( getContext(), 3 );
        gridLayoutManager.setSpanSizeLookup( new SectionSpanSizeLookup( mAdapter, gridLayoutManager ) );
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager( getContext(), 3 );
        gridLayoutManager1.setSpanSizeLookup( new SectionSpanSizeLookup( mDisposeAdapter, gridLayoutManager ) );
        // rvIncident shows the files given to setIncidentList, and rvDispose shows the files given
        // to setDisposeList.
        mBinding.rvIncident.setLayoutManager( gridLayoutManager );
        mBinding.rvDispose.setLayoutManager( gridLayoutManager1 );
        mBinding.rvIncident.setAdapter( mAdapter );
        mBinding.rvDispose.setAdapter( mDisposeAdapter );
    }

    @Override
    public void setTvNameText(String name) {
        mBinding.tvName.setText( name );
    }

    @Override
    public void setTvReportNumberText(String reportNumber) {
        mBinding.tvReportNumber.setText( reportNumber );
    }

    @Override
    public void setTvPhoneText(String phone) {
        mBinding.tvPhone.setText( phone );
    }

    @Override
    public void setTvReportNameText(String reportName) {
        mBinding.tvReportName.setText( reportName );
    }

    @Override
    public void setTvIncidentContentText(String incidentContent) {
        mBinding.tvIncidentContent.setText( incidentContent );
    }

    @Override
    public void setTvIncidentTimeText(String incidentTime) {
        mBinding.tvIncidentTime.setText( incidentTime );
    }

    @Override
    public void setTvOvertimeText(String overtime) {
        mBinding.tvOvertime.setText( overtime );
    }

    @Override
    public void setTvAllotText(String allot) {
        mBinding.tvAllot.setText( allot );
    }

    @Override
    public void setTvUserNameText(String userName) {
        mBinding.tvUserName.setText( userName );
    }

    @Override
    public void setTvFinishTimeText(String finishTime) {
        mBinding.tvFinishTime.setText( finishTime );
    }

    @Override
    public void setTvFinishSituationText(String finishSituation) {
        mBinding.tvFinishSituation.setText( finishSituation );
    }

    @Override
    public void setIncidentList(List<FileTypeBean> fileTypeBeanList) {
        mAdapter.setFileTypes( fileTypeBeanList );
    }

    @Override
    public void setDisposeList(List<FileTypeBean> fileTypeBeanList) {
        mDisposeAdapter.setFileTypes( fileTypeBeanList );
    }

    /**
     * These setters take View visibility constants such as VISIBLE or GONE, so the area, room and
     * device rows can be shown or hidden independently of the text they hold.
     */
    @Override
    public void setLlAreaVisible(int visible) {
        mBinding.llArea.setVisibility( visible );
    }

    @Override
    public void setLlRoomVisible(int visible) {
        mBinding.llRoom.setVisibility( visible );
    }

    @Override
    public void setVRoomNameVisible(int visible) {
        mBinding.vRoomName.setVisibility( visible );
    }

    @Override
    public void setLlRoomNameVisible(int visible) {
        mBinding.llRoomName.setVisibility( visible );
    }

    @Override
    public void setTvRoomText(String room) {
        mBinding.tvRoom.setText( room );
    }

    @Override
    public void setTvRoomNameText(String roomName) {
        mBinding.tvRoomName.setText( roomName );
    }

    @Override
    public void setTvAreaText(String area) {
        mBinding.tvArea.setText( area );
    }

    @Override
    public void setVDeviceVisible(int visible) {
        mBinding.vDevice.setVisibility( visible );
    }

    @Override
    public void setLlDeviceVisible(int visible) {
        mBinding.llDevice.setVisibility( visible );
    }

    @Override
    public void setTvDeviceText(String device) {
        mBinding.tvDevice.setText( device );
    }

    /**
     * Opens a single picture, passing its path under the Path extra. SINGLE_TOP keeps a second
     * viewer from stacking on one already on top.
     */
    @Override
    public void toPictureView(String picturePath) {
        Intent intent = new Intent();
        intent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
        intent.setClass( getActivity(), PictureViewActivity.class );
        intent.putExtra( "Path", picturePath );
        startActivity( intent );
    }

    @Override
    public void onDelClick(String filePath) {

    }

    /**
     * Handles a tap on one file by letting the presenter decide how to open it.
     */
    public void onClick(String filePath) {
        mPresenter.onOpenFile( filePath );
    }

    @Override
    public void onListClick(int position, String url, List<String> picPath) {
        // The cast requires the adapter to hand over an ArrayList; any other List type throws
        // ClassCastException here. The viewer starts at the given position, numbers its pages,
        // allows downloads into the pictureviewer path and uses sync_no_imgae as its placeholder.
        PictureConfig config = new PictureConfig.Builder().setListData( (ArrayList<String>) picPath )
                .setPosition( position )
                .setDownloadPath( "pictureviewer" )
                .setIsShowNumber( true )
                .needDownload( true )
                .setPlacrHolder( R.mipmap.sync_no_imgae ).build();
        ImagePagerActivity.startActivity( getContext(), config );
    }
}
