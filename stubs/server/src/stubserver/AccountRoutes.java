package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's server, written from the app's calls: accounts and organisation.
 * <p>
 * Seed sections: {@code users} {ID, UserName, password, RealName, DepartmentID, ProjectCode, CanBind},
 * {@code departments} {ID, Code, Name, ParentID ("" for the root)}, {@code factoryAreas}
 * {ID, Name, OrganizationID}. Routes: login (LoginPassActivity), CheckWhetherItCanBeBound.
 */
public class AccountRoutes implements Routes {

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        server.api("login", this::login);
        server.api("CheckWhetherItCanBeBound", this::canBind);
    }

    /** true when the user may bind NFC tags to inspection points (users' CanBind). */
    private Object canBind(Req req) {
        JsonObject user = db.find("users", "ID", req.param("userId"));
        return user != null && "true".equals(Db.str(user, "CanBind"));
    }

    /** username/password against the users; the reply has LoginBean's keys, org from the user's department. */
    private Object login(Req req) {
        JsonObject user = db.find("users", "UserName", req.param("username"));
        String password = req.param("password");
        if (user == null || password == null || !password.equals(Db.str(user, "password"))) {
            throw new StubError(401, "用户名或密码错误");
        }
        JsonObject dept = db.find("departments", "ID", Db.str(user, "DepartmentID"));
        JsonObject bean = new JsonObject();
        bean.addProperty("ID", Db.str(user, "ID"));
        bean.addProperty("UserName", Db.str(user, "UserName"));
        bean.addProperty("RealName", Db.str(user, "RealName"));
        bean.addProperty("ProjectCode", Db.str(user, "ProjectCode"));
        bean.addProperty("SelfOrgCode", dept == null ? null : Db.str(dept, "Code"));
        bean.addProperty("SelfOrgName", dept == null ? null : Db.str(dept, "Name"));
        return bean;
    }
}
