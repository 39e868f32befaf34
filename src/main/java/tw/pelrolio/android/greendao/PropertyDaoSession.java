/*
 * Builds and holds the data-access objects for one greenDAO database session, one DAO per
 * persisted entity class. The constructor reads a caller-supplied map of per-DAO configurations.
 * It clones each entry, gives the clone an identity scope of the requested type, builds the DAO on
 * that clone with this session as owner, and then registers every DAO under an entity class in the
 * base session. Configs must be ready before DAOs are built, and DAOs must exist before they are
 * registered, so the three phases run strictly in that order. All fields are final, so the set of
 * DAOs is fixed for the life of the session. Callers reach the DAOs through the typed getters or
 * through the base session's entity-class operations.
 */
package tw.pelrolio.android.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.Main.MouduleProfessionPowerBean;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentIncidentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceIncidentBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportFollowBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecureGroupBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.dao.model.TextRecord;

/**
 * Session holding one DAO per entity, each built on its own cloned config.
 */
public class PropertyDaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the DAO configurations, one for each DAO field below. Each
     * is cloned from the caller's map and then given its identity scope, so that scope belongs to
     * this session alone and not to the shared map entry or to any other session built from the
     * same map.
     */
    private final DaoConfig ambientBeanConfig;
    private final DaoConfig ambientFileConfig;
    private final DaoConfig ambientIncidentConfig;
    private final DaoConfig ambientPointConfig;
    private final DaoConfig ambientStandardConfig;
    private final DaoConfig greenBeanConfig;
    private final DaoConfig greenFileConfig;
    private final DaoConfig greenIncidentConfig;
    private final DaoConfig greenPointConfig;
    private final DaoConfig greenStandardConfig;
    private final DaoConfig pointFileConfig;
    private final DaoConfig pointIncidentConfig;
    private final DaoConfig taskBeanConfig;
    private final DaoConfig taskPointConfig;
    private final DaoConfig taskStandardConfig;
    private final DaoConfig baseDicConfig;
    private final DaoConfig riskLevelConfig;
    private final DaoConfig mouduleProfessionPowerBeanConfig;
    private final DaoConfig equipmentBeanConfig;
    private final DaoConfig equipmentFileBeanConfig;
    private final DaoConfig equipmentIncidentBeanConfig;
    private final DaoConfig equipmentLineBeanConfig;
    private final DaoConfig equipmentTaskBeanConfig;
    private final DaoConfig spaceFileBeanConfig;
    private final DaoConfig spaceIncidentBeanConfig;
    private final DaoConfig spaceLineBeanConfig;
    private final DaoConfig pestBeanConfig;
    private final DaoConfig pestFileConfig;
    private final DaoConfig pestIncidentConfig;
    private final DaoConfig pestPointConfig;
    private final DaoConfig pestStandardConfig;
    private final DaoConfig publicFileConfig;
    private final DaoConfig publicIncidentConfig;
    private final DaoConfig pubLickBeanConfig;
    private final DaoConfig publicPointBeanConfig;
    private final DaoConfig publicStandardConfig;
    private final DaoConfig lineIndoorBeanConfig;
    private final DaoConfig linePublicBeanConfig;
    private final DaoConfig reportDealBeanConfig;
    private final DaoConfig reportFollowBeanConfig;
    private final DaoConfig secureBeanConfig;
    private final DaoConfig secureFileConfig;
    private final DaoConfig secureGroupBeanConfig;
    private final DaoConfig secureIncidentConfig;
    private final DaoConfig securePointConfig;
    private final DaoConfig secureStandardConfig;
    private final DaoConfig trashBeanConfig;
    private final DaoConfig trashFileConfig;
    private final DaoConfig trashIncidentConfig;
    private final DaoConfig trashPointConfig;
    private final DaoConfig trashStandardConfig;
    /**
     * This config is looked up under AppModuleDao and is cloned and scoped like every other entry.
     * The DAO built on it is the one the constructor later registers under TextRecord.
     */
    private final DaoConfig appModuleConfig;

    /**
     * There is one DAO per entity, each built over the matching config above and assigned exactly
     * once in the constructor. All of them are registered with the base session by entity class,
     * and each getter returns its field unchanged.
     */
    private final AmbientBeanDao ambientBeanDao;
    private final AmbientFileDao ambientFileDao;
    private final AmbientIncidentDao ambientIncidentDao;
    private final AmbientPointDao ambientPointDao;
    private final AmbientStandardDao ambientStandardDao;
    private final GreenBeanDao greenBeanDao;
    private final GreenFileDao greenFileDao;
    private final GreenIncidentDao greenIncidentDao;
    private final GreenPointDao greenPointDao;
    private final GreenStandardDao greenStandardDao;
    private final PointFileDao pointFileDao;
    private final PointIncidentDao pointIncidentDao;
    private final TaskBeanDao taskBeanDao;
    private final TaskPointDao taskPointDao;
    private final TaskStandardDao taskStandardDao;
    private final BaseDicDao baseDicDao;
    private final RiskLevelDao riskLevelDao;
    private final MouduleProfessionPowerBeanDao mouduleProfessionPowerBeanDao;
    private final EquipmentBeanDao equipmentBeanDao;
    private final EquipmentFileBeanDao equipmentFileBeanDao;
    private final EquipmentIncidentBeanDao equipmentIncidentBeanDao;
    private final EquipmentLineBeanDao equipmentLineBeanDao;
    private final EquipmentTaskBeanDao equipmentTaskBeanDao;
    private final SpaceFileBeanDao spaceFileBeanDao;
    private final SpaceIncidentBeanDao spaceIncidentBeanDao;
    private final SpaceLineBeanDao spaceLineBeanDao;
    private final PestBeanDao pestBeanDao;
    private final PestFileDao pestFileDao;
    private final PestIncidentDao pestIncidentDao;
    private final PestPointDao pestPointDao;
    private final PestStandardDao pestStandardDao;
    private final PublicFileDao publicFileDao;
    private final PublicIncidentDao publicIncidentDao;
    private final PubLickBeanDao pubLickBeanDao;
    private final PublicPointBeanDao publicPointBeanDao;
    private final PublicStandardDao publicStandardDao;
    private final LineIndoorBeanDao lineIndoorBeanDao;
    private final LinePublicBeanDao linePublicBeanDao;
    private final ReportDealBeanDao reportDealBeanDao;
    private final ReportFollowBeanDao reportFollowBeanDao;
    private final SecureBeanDao secureBeanDao;
    private final SecureFileDao secureFileDao;
    private final SecureGroupBeanDao secureGroupBeanDao;
    private final SecureIncidentDao secureIncidentDao;
    private final SecurePointDao securePointDao;
    private final SecureStandardDao secureStandardDao;
    private final TrashBeanDao trashBeanDao;
    private final TrashFileDao trashFileDao;
    private final TrashIncidentDao trashIncidentDao;
    private final TrashPointDao trashPointDao;
    private final TrashStandardDao trashStandardDao;
    private final AppModuleDao appModuleDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every DAO class looked up below. A missing
     * key makes get return null and the following clone throw NullPointerException, which aborts
     * construction. The type argument applies to all DAOs alike: IdentityScopeType.Session gives
     * each DAO its own entity cache, IdentityScopeType.None leaves every DAO without one, and
     * there is no per-entity choice.
     */
    public PropertyDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands db to the base session. Its entity-class operations later run against the DAOs
        // that registerDao adds at the end of this constructor.
        super(db);

        // Each pair of lines here follows one pattern: clone the shared entry, then set the
        // clone's identity scope. The scope has to be in place before the DAO is constructed,
        // because greenDAO's AbstractDao reads the identity scope from its config when it is
        // built, so a later change would not reach that DAO.
        ambientBeanConfig = daoConfigMap.get(AmbientBeanDao.class).clone();
        ambientBeanConfig.initIdentityScope(type);

        // The clone step matters because initIdentityScope replaces the scope on the object it is
        // called on. Calling it on the map's own entry would swap the cache for every other
        // session that shares that map.
        ambientFileConfig = daoConfigMap.get(AmbientFileDao.class).clone();
        ambientFileConfig.initIdentityScope(type);

        ambientIncidentConfig = daoConfigMap.get(AmbientIncidentDao.class).clone();
        ambientIncidentConfig.initIdentityScope(type);

        ambientPointConfig = daoConfigMap.get(AmbientPointDao.class).clone();
        ambientPointConfig.initIdentityScope(type);

        ambientStandardConfig = daoConfigMap.get(AmbientStandardDao.class).clone();
        ambientStandardConfig.initIdentityScope(type);

        // The Green group has the same five-part layout as Ambient: bean, file, incident, point
        // and standard. Each config is looked up by its DAO class, and the entity class only
        // appears at registration.
        greenBeanConfig = daoConfigMap.get(GreenBeanDao.class).clone();
        greenBeanConfig.initIdentityScope(type);

        greenFileConfig = daoConfigMap.get(GreenFileDao.class).clone();
        greenFileConfig.initIdentityScope(type);

        greenIncidentConfig = daoConfigMap.get(GreenIncidentDao.class).clone();
        greenIncidentConfig.initIdentityScope(type);

        greenPointConfig = daoConfigMap.get(GreenPointDao.class).clone();
        greenPointConfig.initIdentityScope(type);

        greenStandardConfig = daoConfigMap.get(GreenStandardDao.class).clone();
        greenStandardConfig.initIdentityScope(type);

        // PointFile and PointIncident come from the InspectionPlan package together with TaskBean,
        // TaskPoint and TaskStandard. All five are cloned and scoped the same way as every other
        // entry.
        pointFileConfig = daoConfigMap.get(PointFileDao.class).clone();
        pointFileConfig.initIdentityScope(type);

        pointIncidentConfig = daoConfigMap.get(PointIncidentDao.class).clone();
        pointIncidentConfig.initIdentityScope(type);

        taskBeanConfig = daoConfigMap.get(TaskBeanDao.class).clone();
        taskBeanConfig.initIdentityScope(type);

        taskPointConfig = daoConfigMap.get(TaskPointDao.class).clone();
        taskPointConfig.initIdentityScope(type);

        taskStandardConfig = daoConfigMap.get(TaskStandardDao.class).clone();
        taskStandardConfig.initIdentityScope(type);

        // BaseDic and RiskLevel come from the Main model package but receive the same scope type
        // as everything else, since one type argument covers the whole session.
        baseDicConfig = daoConfigMap.get(BaseDicDao.class).clone();
        baseDicConfig.initIdentityScope(type);

        riskLevelConfig = daoConfigMap.get(RiskLevelDao.class).clone();
        riskLevelConfig.initIdentityScope(type);

        mouduleProfessionPowerBeanConfig = daoConfigMap.get(MouduleProfessionPowerBeanDao.class).clone();
        mouduleProfessionPowerBeanConfig.initIdentityScope(type);

        // The NewEquipment package supplies eight entities here, five Equipment ones and three
        // Space ones. Each needs its own map entry keyed by its DAO class.
        equipmentBeanConfig = daoConfigMap.get(EquipmentBeanDao.class).clone();
        equipmentBeanConfig.initIdentityScope(type);

        equipmentFileBeanConfig = daoConfigMap.get(EquipmentFileBeanDao.class).clone();
        equipmentFileBeanConfig.initIdentityScope(type);

        equipmentIncidentBeanConfig = daoConfigMap.get(EquipmentIncidentBeanDao.class).clone();
        equipmentIncidentBeanConfig.initIdentityScope(type);

        equipmentLineBeanConfig = daoConfigMap.get(EquipmentLineBeanDao.class).clone();
        equipmentLineBeanConfig.initIdentityScope(type);

        equipmentTaskBeanConfig = daoConfigMap.get(EquipmentTaskBeanDao.class).clone();
        equipmentTaskBeanConfig.initIdentityScope(type);

        spaceFileBeanConfig = daoConfigMap.get(SpaceFileBeanDao.class).clone();
        spaceFileBeanConfig.initIdentityScope(type);

        spaceIncidentBeanConfig = daoConfigMap.get(SpaceIncidentBeanDao.class).clone();
        spaceIncidentBeanConfig.initIdentityScope(type);

        spaceLineBeanConfig = daoConfigMap.get(SpaceLineBeanDao.class).clone();
        spaceLineBeanConfig.initIdentityScope(type);

        // The Pest group repeats the five-part layout, and each of its configs is again a private
        // clone, so a cache filled through one of these DAOs is never visible to another session.
        pestBeanConfig = daoConfigMap.get(PestBeanDao.class).clone();
        pestBeanConfig.initIdentityScope(type);

        pestFileConfig = daoConfigMap.get(PestFileDao.class).clone();
        pestFileConfig.initIdentityScope(type);

        pestIncidentConfig = daoConfigMap.get(PestIncidentDao.class).clone();
        pestIncidentConfig.initIdentityScope(type);

        pestPointConfig = daoConfigMap.get(PestPointDao.class).clone();
        pestPointConfig.initIdentityScope(type);

        pestStandardConfig = daoConfigMap.get(PestStandardDao.class).clone();
        pestStandardConfig.initIdentityScope(type);

        publicFileConfig = daoConfigMap.get(PublicFileDao.class).clone();
        publicFileConfig.initIdentityScope(type);

        publicIncidentConfig = daoConfigMap.get(PublicIncidentDao.class).clone();
        publicIncidentConfig.initIdentityScope(type);

        // The entity for this config is PubLickBean from the Publick package, used with the
        // spelling it has. Its map key is PubLickBeanDao, and the lookup only succeeds with that
        // exact class.
        pubLickBeanConfig = daoConfigMap.get(PubLickBeanDao.class).clone();
        pubLickBeanConfig.initIdentityScope(type);

        publicPointBeanConfig = daoConfigMap.get(PublicPointBeanDao.class).clone();
        publicPointBeanConfig.initIdentityScope(type);

        publicStandardConfig = daoConfigMap.get(PublicStandardDao.class).clone();
        publicStandardConfig.initIdentityScope(type);

        // The four Report entities have no file, incident, point or standard split like the
        // inspection groups, but they are configured identically.
        lineIndoorBeanConfig = daoConfigMap.get(LineIndoorBeanDao.class).clone();
        lineIndoorBeanConfig.initIdentityScope(type);

        linePublicBeanConfig = daoConfigMap.get(LinePublicBeanDao.class).clone();
        linePublicBeanConfig.initIdentityScope(type);

        reportDealBeanConfig = daoConfigMap.get(ReportDealBeanDao.class).clone();
        reportDealBeanConfig.initIdentityScope(type);

        reportFollowBeanConfig = daoConfigMap.get(ReportFollowBeanDao.class).clone();
        reportFollowBeanConfig.initIdentityScope(type);

        // The Secure group has six configs: the usual five plus SecureGroupBean, each scoped with
        // the same type.
        secureBeanConfig = daoConfigMap.get(SecureBeanDao.class).clone();
        secureBeanConfig.initIdentityScope(type);

        secureFileConfig = daoConfigMap.get(SecureFileDao.class).clone();
        secureFileConfig.initIdentityScope(type);

        secureGroupBeanConfig = daoConfigMap.get(SecureGroupBeanDao.class).clone();
        secureGroupBeanConfig.initIdentityScope(type);

        secureIncidentConfig = daoConfigMap.get(SecureIncidentDao.class).clone();
        secureIncidentConfig.initIdentityScope(type);

        securePointConfig = daoConfigMap.get(SecurePointDao.class).clone();
        securePointConfig.initIdentityScope(type);

        secureStandardConfig = daoConfigMap.get(SecureStandardDao.class).clone();
        secureStandardConfig.initIdentityScope(type);

        // The Trash configs close the inspection-style groups. After them only the AppModuleDao
        // entry remains, and it also must be present in the map.
        trashBeanConfig = daoConfigMap.get(TrashBeanDao.class).clone();
        trashBeanConfig.initIdentityScope(type);

        trashFileConfig = daoConfigMap.get(TrashFileDao.class).clone();
        trashFileConfig.initIdentityScope(type);

        trashIncidentConfig = daoConfigMap.get(TrashIncidentDao.class).clone();
        trashIncidentConfig.initIdentityScope(type);

        trashPointConfig = daoConfigMap.get(TrashPointDao.class).clone();
        trashPointConfig.initIdentityScope(type);

        trashStandardConfig = daoConfigMap.get(TrashStandardDao.class).clone();
        trashStandardConfig.initIdentityScope(type);

        // This entry is looked up like the rest. Its DAO is later registered under TextRecord
        // rather than under a class named after it, so session-level operations on a TextRecord
        // reach the DAO built from this config.
        appModuleConfig = daoConfigMap.get(AppModuleDao.class).clone();
        appModuleConfig.initIdentityScope(type);

        // DAOs are built only after every config is cloned and scoped. Each receives this session
        // as its owner, even though the session is still being constructed. The base session's
        // registry is still empty at this point, because registerDao runs only after all DAOs
        // exist.
        ambientBeanDao = new AmbientBeanDao(ambientBeanConfig, this);
        ambientFileDao = new AmbientFileDao(ambientFileConfig, this);
        ambientIncidentDao = new AmbientIncidentDao(ambientIncidentConfig, this);
        ambientPointDao = new AmbientPointDao(ambientPointConfig, this);
        ambientStandardDao = new AmbientStandardDao(ambientStandardConfig, this);
        greenBeanDao = new GreenBeanDao(greenBeanConfig, this);
        greenFileDao = new GreenFileDao(greenFileConfig, this);
        greenIncidentDao = new GreenIncidentDao(greenIncidentConfig, this);
        greenPointDao = new GreenPointDao(greenPointConfig, this);
        greenStandardDao = new GreenStandardDao(greenStandardConfig, this);
        pointFileDao = new PointFileDao(pointFileConfig, this);
        pointIncidentDao = new PointIncidentDao(pointIncidentConfig, this);
        taskBeanDao = new TaskBeanDao(taskBeanConfig, this);
        taskPointDao = new TaskPointDao(taskPointConfig, this);
        taskStandardDao = new TaskStandardDao(taskStandardConfig, this);
        baseDicDao = new BaseDicDao(baseDicConfig, this);
        riskLevelDao = new RiskLevelDao(riskLevelConfig, this);
        // The constructor is given the config cloned under the same spelling,
        // MouduleProfessionPowerBean. The DAO, its config and its registered entity class all use
        // that one name.
        mouduleProfessionPowerBeanDao = new MouduleProfessionPowerBeanDao(mouduleProfessionPowerBeanConfig, this);
        equipmentBeanDao = new EquipmentBeanDao(equipmentBeanConfig, this);
        equipmentFileBeanDao = new EquipmentFileBeanDao(equipmentFileBeanConfig, this);
        equipmentIncidentBeanDao = new EquipmentIncidentBeanDao(equipmentIncidentBeanConfig, this);
        equipmentLineBeanDao = new EquipmentLineBeanDao(equipmentLineBeanConfig, this);
        equipmentTaskBeanDao = new EquipmentTaskBeanDao(equipmentTaskBeanConfig, this);
        spaceFileBeanDao = new SpaceFileBeanDao(spaceFileBeanConfig, this);
        spaceIncidentBeanDao = new SpaceIncidentBeanDao(spaceIncidentBeanConfig, this);
        spaceLineBeanDao = new SpaceLineBeanDao(spaceLineBeanConfig, this);
        pestBeanDao = new PestBeanDao(pestBeanConfig, this);
        pestFileDao = new PestFileDao(pestFileConfig, this);
        pestIncidentDao = new PestIncidentDao(pestIncidentConfig, this);
        pestPointDao = new PestPointDao(pestPointConfig, this);
        pestStandardDao = new PestStandardDao(pestStandardConfig, this);
        publicFileDao = new PublicFileDao(publicFileConfig, this);
        publicIncidentDao = new PublicIncidentDao(publicIncidentConfig, this);
        pubLickBeanDao = new PubLickBeanDao(pubLickBeanConfig, this);
        publicPointBeanDao = new PublicPointBeanDao(publicPointBeanConfig, this);
        publicStandardDao = new PublicStandardDao(publicStandardConfig, this);
        lineIndoorBeanDao = new LineIndoorBeanDao(lineIndoorBeanConfig, this);
        linePublicBeanDao = new LinePublicBeanDao(linePublicBeanConfig, this);
        reportDealBeanDao = new ReportDealBeanDao(reportDealBeanConfig, this);
        reportFollowBeanDao = new ReportFollowBeanDao(reportFollowBeanConfig, this);
        secureBeanDao = new SecureBeanDao(secureBeanConfig, this);
        secureFileDao = new SecureFileDao(secureFileConfig, this);
        secureGroupBeanDao = new SecureGroupBeanDao(secureGroupBeanConfig, this);
        secureIncidentDao = new SecureIncidentDao(secureIncidentConfig, this);
        securePointDao = new SecurePointDao(securePointConfig, this);
        secureStandardDao = new SecureStandardDao(secureStandardConfig, this);
        trashBeanDao = new TrashBeanDao(trashBeanConfig, this);
        trashFileDao = new TrashFileDao(trashFileConfig, this);
        trashIncidentDao = new TrashIncidentDao(trashIncidentConfig, this);
        trashPointDao = new TrashPointDao(trashPointConfig, this);
        trashStandardDao = new TrashStandardDao(trashStandardConfig, this);
        appModuleDao = new AppModuleDao(appModuleConfig, this);

        // registerDao maps each entity class to its DAO in the base session. Session calls such as
        // insert(entity) or load(entityClass, key) then pick the DAO by class: for example, insert
        // on a TaskBean reaches taskBeanDao. A class with no entry here has no DAO at session
        // level. Registering the same class twice would let the later DAO replace the earlier one,
        // and every class here appears exactly once.
        registerDao(AmbientBean.class, ambientBeanDao);
        registerDao(AmbientFile.class, ambientFileDao);
        registerDao(AmbientIncident.class, ambientIncidentDao);
        registerDao(AmbientPoint.class, ambientPointDao);
        registerDao(AmbientStandard.class, ambientStandardDao);
        registerDao(GreenBean.class, greenBeanDao);
        registerDao(GreenFile.class, greenFileDao);
        registerDao(GreenIncident.class, greenIncidentDao);
        registerDao(GreenPoint.class, greenPointDao);
        registerDao(GreenStandard.class, greenStandardDao);
        registerDao(PointFile.class, pointFileDao);
        registerDao(PointIncident.class, pointIncidentDao);
        registerDao(TaskBean.class, taskBeanDao);
        registerDao(TaskPoint.class, taskPointDao);
        registerDao(TaskStandard.class, taskStandardDao);
        registerDao(BaseDic.class, baseDicDao);
        registerDao(RiskLevel.class, riskLevelDao);
        // The key is the entity class exactly as spelled, MouduleProfessionPowerBean, so a session
        // call finds this DAO only when it is given an instance or Class object of that type.
        registerDao(MouduleProfessionPowerBean.class, mouduleProfessionPowerBeanDao);
        registerDao(EquipmentBean.class, equipmentBeanDao);
        registerDao(EquipmentFileBean.class, equipmentFileBeanDao);
        registerDao(EquipmentIncidentBean.class, equipmentIncidentBeanDao);
        registerDao(EquipmentLineBean.class, equipmentLineBeanDao);
        registerDao(EquipmentTaskBean.class, equipmentTaskBeanDao);
        registerDao(SpaceFileBean.class, spaceFileBeanDao);
        registerDao(SpaceIncidentBean.class, spaceIncidentBeanDao);
        registerDao(SpaceLineBean.class, spaceLineBeanDao);
        registerDao(PestBean.class, pestBeanDao);
        registerDao(PestFile.class, pestFileDao);
        registerDao(PestIncident.class, pestIncidentDao);
        registerDao(PestPoint.class, pestPointDao);
        registerDao(PestStandard.class, pestStandardDao);
        registerDao(PublicFile.class, publicFileDao);
        registerDao(PublicIncident.class, publicIncidentDao);
        registerDao(PubLickBean.class, pubLickBeanDao);
        registerDao(PublicPointBean.class, publicPointBeanDao);
        registerDao(PublicStandard.class, publicStandardDao);
        registerDao(LineIndoorBean.class, lineIndoorBeanDao);
        registerDao(LinePublicBean.class, linePublicBeanDao);
        registerDao(ReportDealBean.class, reportDealBeanDao);
        registerDao(ReportFollowBean.class, reportFollowBeanDao);
        registerDao(SecureBean.class, secureBeanDao);
        registerDao(SecureFile.class, secureFileDao);
        registerDao(SecureGroupBean.class, secureGroupBeanDao);
        registerDao(SecureIncident.class, secureIncidentDao);
        registerDao(SecurePoint.class, securePointDao);
        registerDao(SecureStandard.class, secureStandardDao);
        registerDao(TrashBean.class, trashBeanDao);
        registerDao(TrashFile.class, trashFileDao);
        registerDao(TrashIncident.class, trashIncidentDao);
        registerDao(TrashPoint.class, trashPointDao);
        registerDao(TrashStandard.class, trashStandardDao);
        // TextRecord is the key for appModuleDao. A TextRecord passed to the session's generic
        // methods is handled by that DAO, and no other DAO here is registered under TextRecord.
        registerDao(TextRecord.class, appModuleDao);
    }
    
    /**
     * Returns the instance fixed in the constructor on every call. Callers holding this session
     * therefore share one DAO and, through it, the identity scope of its config.
     */
    public AmbientBeanDao getAmbientBeanDao() {
        return ambientBeanDao;
    }

    public AmbientFileDao getAmbientFileDao() {
        return ambientFileDao;
    }

    public AmbientIncidentDao getAmbientIncidentDao() {
        return ambientIncidentDao;
    }

    public AmbientPointDao getAmbientPointDao() {
        return ambientPointDao;
    }

    public AmbientStandardDao getAmbientStandardDao() {
        return ambientStandardDao;
    }

    /**
     * Under the Session scope type, a GreenBean loaded twice by the same key through this DAO
     * comes back as the same cached object. Under None, each load builds a new object.
     */
    public GreenBeanDao getGreenBeanDao() {
        return greenBeanDao;
    }

    public GreenFileDao getGreenFileDao() {
        return greenFileDao;
    }

    public GreenIncidentDao getGreenIncidentDao() {
        return greenIncidentDao;
    }

    public GreenPointDao getGreenPointDao() {
        return greenPointDao;
    }

    public GreenStandardDao getGreenStandardDao() {
        return greenStandardDao;
    }

    /**
     * The DAO returned here uses the config cloned for PointFileDao, so its cache is separate from
     * the TaskBean and TaskPoint DAOs even though they share a package.
     */
    public PointFileDao getPointFileDao() {
        return pointFileDao;
    }

    public PointIncidentDao getPointIncidentDao() {
        return pointIncidentDao;
    }

    /**
     * With the Session scope type, changes made through this DAO show up in other sessions' cached
     * TaskBean objects only after those sessions reload them, because every session clones its own
     * config and scope.
     */
    public TaskBeanDao getTaskBeanDao() {
        return taskBeanDao;
    }

    public TaskPointDao getTaskPointDao() {
        return taskPointDao;
    }

    public TaskStandardDao getTaskStandardDao() {
        return taskStandardDao;
    }

    /**
     * Nothing is looked up or checked here. Once the constructor finishes the field cannot be
     * null, because a missing config would already have thrown during construction.
     */
    public BaseDicDao getBaseDicDao() {
        return baseDicDao;
    }

    public RiskLevelDao getRiskLevelDao() {
        return riskLevelDao;
    }

    /**
     * The getter name follows the DAO class spelled MouduleProfessionPowerBeanDao, matching the
     * field and the registered entity class.
     */
    public MouduleProfessionPowerBeanDao getMouduleProfessionPowerBeanDao() {
        return mouduleProfessionPowerBeanDao;
    }

    /**
     * Each of the eight NewEquipment DAOs, five Equipment and three Space, has its own getter from
     * here on. Each returns a distinct object built over a distinct config clone.
     */
    public EquipmentBeanDao getEquipmentBeanDao() {
        return equipmentBeanDao;
    }

    public EquipmentFileBeanDao getEquipmentFileBeanDao() {
        return equipmentFileBeanDao;
    }

    public EquipmentIncidentBeanDao getEquipmentIncidentBeanDao() {
        return equipmentIncidentBeanDao;
    }

    public EquipmentLineBeanDao getEquipmentLineBeanDao() {
        return equipmentLineBeanDao;
    }

    public EquipmentTaskBeanDao getEquipmentTaskBeanDao() {
        return equipmentTaskBeanDao;
    }

    /**
     * The Space DAOs are built and scoped exactly like the Equipment ones, so choosing between
     * them is only a matter of entity type, not of caching behaviour.
     */
    public SpaceFileBeanDao getSpaceFileBeanDao() {
        return spaceFileBeanDao;
    }

    public SpaceIncidentBeanDao getSpaceIncidentBeanDao() {
        return spaceIncidentBeanDao;
    }

    public SpaceLineBeanDao getSpaceLineBeanDao() {
        return spaceLineBeanDao;
    }

    /**
     * Pest DAOs follow the same five-part layout as Ambient and Green. Each getter returns the
     * single instance this session created.
     */
    public PestBeanDao getPestBeanDao() {
        return pestBeanDao;
    }

    public PestFileDao getPestFileDao() {
        return pestFileDao;
    }

    public PestIncidentDao getPestIncidentDao() {
        return pestIncidentDao;
    }

    public PestPointDao getPestPointDao() {
        return pestPointDao;
    }

    public PestStandardDao getPestStandardDao() {
        return pestStandardDao;
    }

    public PublicFileDao getPublicFileDao() {
        return publicFileDao;
    }

    public PublicIncidentDao getPublicIncidentDao() {
        return publicIncidentDao;
    }

    /**
     * Returns the DAO for PubLickBean from the Publick package, with the getter named after the
     * DAO class exactly as spelled.
     */
    public PubLickBeanDao getPubLickBeanDao() {
        return pubLickBeanDao;
    }

    public PublicPointBeanDao getPublicPointBeanDao() {
        return publicPointBeanDao;
    }

    public PublicStandardDao getPublicStandardDao() {
        return publicStandardDao;
    }

    /**
     * This and the next three getters expose the Report DAOs: LineIndoorBean, LinePublicBean,
     * ReportDealBean and ReportFollowBean.
     */
    public LineIndoorBeanDao getLineIndoorBeanDao() {
        return lineIndoorBeanDao;
    }

    public LinePublicBeanDao getLinePublicBeanDao() {
        return linePublicBeanDao;
    }

    public ReportDealBeanDao getReportDealBeanDao() {
        return reportDealBeanDao;
    }

    public ReportFollowBeanDao getReportFollowBeanDao() {
        return reportFollowBeanDao;
    }

    /**
     * Secure has six DAOs, the usual five plus SecureGroupBeanDao. Each has a getter, and all
     * share the session-wide scope type.
     */
    public SecureBeanDao getSecureBeanDao() {
        return secureBeanDao;
    }

    public SecureFileDao getSecureFileDao() {
        return secureFileDao;
    }

    /**
     * SecureGroupBeanDao is registered under SecureGroupBean, so code may reach it either through
     * this getter or through the session's class-based operations and gets the same instance both
     * ways.
     */
    public SecureGroupBeanDao getSecureGroupBeanDao() {
        return secureGroupBeanDao;
    }

    public SecureIncidentDao getSecureIncidentDao() {
        return secureIncidentDao;
    }

    public SecurePointDao getSecurePointDao() {
        return securePointDao;
    }

    public SecureStandardDao getSecureStandardDao() {
        return secureStandardDao;
    }

    /**
     * The Trash DAOs mirror the other five-part groups. The instance returned here is the same one
     * registered under TrashBean.
     */
    public TrashBeanDao getTrashBeanDao() {
        return trashBeanDao;
    }

    public TrashFileDao getTrashFileDao() {
        return trashFileDao;
    }

    public TrashIncidentDao getTrashIncidentDao() {
        return trashIncidentDao;
    }

    public TrashPointDao getTrashPointDao() {
        return trashPointDao;
    }

    /**
     * Like every getter, this only returns the final field, so repeated calls cost nothing and
     * never build a new DAO.
     */
    public TrashStandardDao getTrashStandardDao() {
        return trashStandardDao;
    }

}
