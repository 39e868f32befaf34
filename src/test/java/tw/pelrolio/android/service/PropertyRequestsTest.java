/*
 * Signs in through PropertyRequests against BackendStandIn and checks that later requests carry
 * the user saved from the answer. The login user is saved first and the user info from the answer
 * after it. The organ list request then builds its Attribute from that stored pair.
 */
package tw.pelrolio.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.model.impl.UserModelImpl;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PropertyRequestsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // backend() alone signs no one in and leaves RxJava's schedulers as they are, so this test
        // does its own sign-in and waits for results with blockingFirst.
        backend = BackendTestSupport.backend(new File("stubs/backend-data"), tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void signInKeepsTheUserAndLaterRequestsCarryIt() {
        // as LoginPresenterImpl.toLogin and loginSuccess do
        UserDao store = UserDaoImpl.getInstance();
        LoginUser loginUser = new LoginUser();
        loginUser.setId(0);
        loginUser.setUsername("0001-zhangsan");
        loginUser.setPassword("E1DB6F0379E148A24BE84916D1457BD0");
        loginUser.setNet(1);
        // Saved before the request, as on the sign-in screen, so the store already holds the
        // account that the request and the later Attributes use.
        store.saveLoginUser(loginUser);

        BaseResponse<List<UserInfo>> response = PropertyRequests.login("0001-zhangsan",
                "E1DB6F0379E148A24BE84916D1457BD0", "1").blockingFirst();
        assertTrue(response.isResult());
        // Without this save the organ list request below would lack the user code and community id
        // it is expected to carry.
        store.saveUserInfo(response.getData().get(0));

        BackendStandIn.Request login = backend.last("UserManage_Login");
        // The request key is the service's Class_Command name; the account travels inside the XML
        // Attribute parameter.
        assertTrue(login.params.get("Attribute").contains("<Account>0001-zhangsan</Account>"));

        UserInfo user = UserModelImpl.getInstance().getUserInfo();
        assertEquals("U0001", user.getUserCode());
        assertEquals("张三", user.getUserName());
        assertEquals(101, user.getCommID());
        // No corp id is set on the login user, yet it reads back as the account's segment before
        // the hyphen.
        assertEquals("0001", UserModelImpl.getInstance().getLoginUser().getCorpId());

        List<Community> organs = PropertyRequests.getOrganList().blockingFirst().getData();
        // Index 1 is the second community in the server's answer.
        assertEquals("示例花园", organs.get(1).getOrganName());
        String attribute = backend.last("UserManage_GetOrganList").params.get("Attribute");
        assertTrue(attribute, attribute.contains("<Account>0001-zhangsan</Account>")
                && attribute.contains("<UserCode>U0001</UserCode>") && attribute.contains("<CommID>101</CommID>"));
    }
}
