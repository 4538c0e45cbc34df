/*
 * Adapts single-argument UI callbacks to the methods and state of an AppViewModel, or to the PIN
 * change of a PinSettingsRepository, using one class whose integer index picks the target. The
 * constructor stores the receiver together with a method name and JVM descriptor, both looked up
 * by that same index. Later, invoke switches on the index to cast the argument and reject null
 * where required. It then calls a method on the receiver or its repository, sets view model state
 * holders, or hands an action object to CoroutineLauncher.launch. The index is fixed at
 * construction, so each instance always runs the same branch and either returns Unit or throws.
 */
package app.ui.actions;

import flow.MutableStateHolder;

import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppScreen;
import viewmodel.AppViewModel;
import viewmodel.BatchSignDistrictAction;
import viewmodel.DeleteMemberAction;
import viewmodel.DeleteTimetableEventAction;
import viewmodel.ImportMembersCsvAction;
import viewmodel.RegisterHostedParishHubAction;
import viewmodel.SaveTimetableEventAction;
import viewmodel.ToggleMinisterSignAction;

import androidx.lifecycle.N_2;

import app.content.Language;
import app.content.Track;

import app.data.loader.Screen;

import com.caldalia.fgckcommunion.data.local.CommunicantMember;
import com.caldalia.fgckcommunion.data.local.CommunionRegistration;
import com.caldalia.fgckcommunion.data.local.CommunionService;
import com.caldalia.fgckcommunion.data.local.TimetableEvent;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

import bible.BibleEdition;

import settings.ModulesConfig;
import settings.ParishSettings;
import settings.PinSettingsRepository;
import settings.RolePreset;

import presets.RolePresetMapper;

import functions.ActionFunction;

import internal.FunctionReferenceBase;

/**
 * One instance stands for one bound target. The base class keeps the receiver, which invoke reads
 * back as this.receiver and casts to AppViewModel or PinSettingsRepository depending on the
 * branch.
 */
public final class ViewModelActionReference extends FunctionReferenceBase implements ActionFunction {
    /**
     * Ranges from 0 to 28 for the AppViewModel constructor and is 29 for the PinSettingsRepository
     * constructor. It picks the name and descriptor handed to the base class and the branch taken
     * in invoke. An AppViewModel built with 29 or more would reach the default branch, whose cast
     * to PinSettingsRepository fails with ClassCastException.
     */
    public final int index;

    /**
     * Returns the method name for an AppViewModel index. Indices 12 to 17 repeat the names of 0 to
     * 5, and 20 and 26 repeat 9 and 10, matching branches in invoke that do the same work. Any
     * index outside 0 to 28 falls back to saveTimetableEvent.
     */
    private static String referenceName(int i) {
        switch (i) {
            case 0:
                return "saveTimetableEvent";
            case 1:
                return "deleteTimetableEventById";
            case 2:
                return "toggleTimetableComplete";
            case 3:
                return "testTimetableAlarm";
            case 4:
                return "connectToParishByCode";
            case 5:
                return "registerOrUpdateHostedParishHub";
            case 6:
                return "registerExistingMember";
            case 7:
                return "toggleMinisterSign";
            case 8:
                return "batchSignDistrict";
            case 9:
                return "setEnglishBibleEdition";
            case 10:
                return "showMessage";
            case 11:
                return "selectMoreSection";
            case 12:
                return "saveTimetableEvent";
            case 13:
                return "deleteTimetableEventById";
            case 14:
                return "toggleTimetableComplete";
            case 15:
                return "testTimetableAlarm";
            case 16:
                return "connectToParishByCode";
            case 17:
                return "registerOrUpdateHostedParishHub";
            case 18:
                return "updateModules";
            case 19:
                return "applyRolePreset";
            case 20:
                return "setEnglishBibleEdition";
            case 21:
                return "setOpenServiceOrder";
            case 22:
                return "setServiceBookLanguage";
            case 23:
                return "setOpenLesson";
            case 24:
                return "setHeritageTrack";
            case 25:
                return "setOpenHeritageArticle";
            case 26:
                return "showMessage";
            case 27:
                return "deleteMember";
            case 28:
                return "importMembersCsv";
            default:
                return "saveTimetableEvent";
        }
    }

    /**
     * Descriptors use JVM notation: parameter types in parentheses, then V for a void return, so
     * case 3 takes one boolean (Z) and case 1 one String. Each case must stay paired with the same
     * index in referenceName, or the base class is given a name and descriptor for different
     * methods.
     */
    private static String referenceSignature(int i) {
        switch (i) {
            case 0:
                return "saveTimetableEvent(Lcom/caldalia/fgckcommunion/data/local/TimetableEvent;)V";
            case 1:
                return "deleteTimetableEventById(Ljava/lang/String;)V";
            case 2:
                return "toggleTimetableComplete(Lcom/caldalia/fgckcommunion/data/local/TimetableEvent;)V";
            case 3:
                return "testTimetableAlarm(Z)V";
            case 4:
                return "connectToParishByCode(Ljava/lang/String;)V";
            case 5:
                return "registerOrUpdateHostedParishHub(Z)V";
            case 6:
                return "registerExistingMember(Lcom/caldalia/fgckcommunion/data/local/CommunicantMember;)V";
            case 7:
                return "toggleMinisterSign(Lcom/caldalia/fgckcommunion/data/local/CommunionRegistration;)V";
            case 8:
                return "batchSignDistrict(Ljava/lang/String;)V";
            case 9:
                return "setEnglishBibleEdition(Lcom/caldalia/fgckcommunion/data/EnglishBibleEdition;)V";
            case 10:
                return "showMessage(Ljava/lang/String;)V";
            case 11:
                return "selectMoreSection(Lcom/caldalia/fgckcommunion/ui/screens/MoreSection;)V";
            case 12:
                return "saveTimetableEvent(Lcom/caldalia/fgckcommunion/data/local/TimetableEvent;)V";
            case 13:
                return "deleteTimetableEventById(Ljava/lang/String;)V";
            case 14:
                return "toggleTimetableComplete(Lcom/caldalia/fgckcommunion/data/local/TimetableEvent;)V";
            case 15:
                return "testTimetableAlarm(Z)V";
            case 16:
                return "connectToParishByCode(Ljava/lang/String;)V";
            case 17:
                return "registerOrUpdateHostedParishHub(Z)V";
            case 18:
                return "updateModules(Lcom/caldalia/fgckcommunion/data/prefs/AppModulesConfig;)V";
            case 19:
                return "applyRolePreset(Lcom/caldalia/fgckcommunion/data/prefs/AppRolePreset;)V";
            case 20:
                return "setEnglishBibleEdition(Lcom/caldalia/fgckcommunion/data/EnglishBibleEdition;)V";
            case 21:
                return "setOpenServiceOrder(Ljava/lang/String;)V";
            case 22:
                return "setServiceBookLanguage(Lcom/caldalia/fgckcommunion/data/worship/WorshipLanguage;)V";
            case 23:
                return "setOpenLesson(Ljava/lang/String;)V";
            case 24:
                return "setHeritageTrack(Lcom/caldalia/fgckcommunion/data/worship/HeritageTrack;)V";
            case 25:
                return "setOpenHeritageArticle(Ljava/lang/String;)V";
            case 26:
                return "showMessage(Ljava/lang/String;)V";
            case 27:
                return "deleteMember(Lcom/caldalia/fgckcommunion/data/local/CommunicantMember;)V";
            case 28:
                return "importMembersCsv(Ljava/lang/String;)V";
            default:
                return "saveTimetableEvent(Lcom/caldalia/fgckcommunion/data/local/TimetableEvent;)V";
        }
    }

    /**
     * Both lookups and the stored index use the same i, so the reported name, descriptor and
     * invoke branch stay in step. For example, i = 8 records batchSignDistrict with a String
     * parameter and later runs the district signing branch.
     */
    public ViewModelActionReference(AppViewModel appViewModel, int i) {
        super(1, 0, AppViewModel.class, appViewModel, referenceName(i), referenceSignature(i));
        this.index = i;
    }

    /**
     * Fixes index at 29, for which invoke has no case, so this instance always takes the default
     * branch that validates and stores a minister PIN.
     */
    public ViewModelActionReference(PinSettingsRepository pinSettingsRepository) {
        super(1, 0, PinSettingsRepository.class, pinSettingsRepository, "changeMinisterPin", "changeMinisterPin(Ljava/lang/String;)V");
        this.index = 29;
    }

    /**
     * Each branch casts obj to the type its target takes, so a wrong argument type ends in
     * ClassCastException. Reference parameters, except in cases 21, 23 and 25, go through
     * Intrinsics.checkNotNullParameter, which throws on null. The boolean branches unbox and throw
     * NullPointerException on null. Every branch that does not throw returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                TimetableEvent timetableEvent = (TimetableEvent) obj;
                Intrinsics.checkNotNullParameter(timetableEvent, "p0");
                ((AppViewModel) this.receiver).saveTimetableEvent(timetableEvent);
                return Unit.INSTANCE;
            case 1:
                String eventId = (String) obj;
                Intrinsics.checkNotNullParameter(eventId, "p0");
                AppViewModel appViewModel = (AppViewModel) this.receiver;
                // Calling getClass forces a NullPointerException here if the receiver is null,
                // before any action object is built; the same pattern recurs in later branches.
                appViewModel.getClass();
                // The delete runs inside DeleteTimetableEventAction, launched through
                // CoroutineLauncher with N_2.g(appViewModel) as first argument. invoke returns
                // right after launching and reads no result from it.
                CoroutineLauncher.launch(N_2.g(appViewModel), null, 0, new DeleteTimetableEventAction(appViewModel, eventId, null), 3);
                return Unit.INSTANCE;
            case 2:
                // SaveTimetableEventAction saves the event again with its completed flag flipped.
                TimetableEvent timetableEvent2 = (TimetableEvent) obj;
                Intrinsics.checkNotNullParameter(timetableEvent2, "p0");
                AppViewModel appViewModel2 = (AppViewModel) this.receiver;
                appViewModel2.getClass();
                CoroutineLauncher.launch(N_2.g(appViewModel2), null, 0, new SaveTimetableEventAction(appViewModel2, timetableEvent2, null), 3);
                return Unit.INSTANCE;
            case 3:
                ((AppViewModel) this.receiver).testTimetableAlarm(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 4:
                String parishCode = (String) obj;
                Intrinsics.checkNotNullParameter(parishCode, "p0");
                ((AppViewModel) this.receiver).connectToParishByCode(parishCode);
                return Unit.INSTANCE;
            case 5:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AppViewModel appViewModel3 = (AppViewModel) this.receiver;
                // parishSettings is read at the moment of the call, and its current value is
                // passed with the flag into RegisterHostedParishHubAction.
                CoroutineLauncher.launch(N_2.g(appViewModel3), null, 0, new RegisterHostedParishHubAction(appViewModel3, appViewModel3.parishSettings.getValue(), booleanValue, null), 3);
                return Unit.INSTANCE;
            case 6:
                CommunicantMember communicantMember = (CommunicantMember) obj;
                Intrinsics.checkNotNullParameter(communicantMember, "p0");
                ((AppViewModel) this.receiver).registerExistingMember(communicantMember);
                return Unit.INSTANCE;
            case 7:
                CommunionRegistration communionRegistration = (CommunionRegistration) obj;
                Intrinsics.checkNotNullParameter(communionRegistration, "p0");
                AppViewModel appViewModel4 = (AppViewModel) this.receiver;
                appViewModel4.getClass();
                CoroutineLauncher.launch(N_2.g(appViewModel4), null, 0, new ToggleMinisterSignAction(appViewModel4, communionRegistration, null), 3);
                return Unit.INSTANCE;
            case 8:
                String district = (String) obj;
                Intrinsics.checkNotNullParameter(district, "p0");
                AppViewModel appViewModel5 = (AppViewModel) this.receiver;
                appViewModel5.getClass();
                // Signing a district needs the current communion service and its id. If either is
                // null, the branch launches nothing and still returns Unit, so the call does
                // nothing.
                CommunionService communionService = appViewModel5.communionService.getValue();
                if (communionService != null) {
                    String serviceId = communionService.id;
                    if (serviceId != null) {
                        CoroutineLauncher.launch(N_2.g(appViewModel5), null, 0, new BatchSignDistrictAction(appViewModel5, serviceId, district, null), 3);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                BibleEdition bibleEdition = (BibleEdition) obj;
                Intrinsics.checkNotNullParameter(bibleEdition, "p0");
                ((AppViewModel) this.receiver).setEnglishBibleEdition(bibleEdition);
                return Unit.INSTANCE;
            case 10:
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "p0");
                ((AppViewModel) this.receiver).showMessage(message);
                return Unit.INSTANCE;
            case 11:
                Screen screen = (Screen) obj;
                Intrinsics.checkNotNullParameter(screen, "p0");
                ((AppViewModel) this.receiver).selectMoreSection(screen);
                return Unit.INSTANCE;
            // Indices 12 to 17 repeat the work of 0 to 5 branch for branch, so keeping the two
            // paths alike takes the same edit in both places.
            case 12:
                TimetableEvent timetableEvent3 = (TimetableEvent) obj;
                Intrinsics.checkNotNullParameter(timetableEvent3, "p0");
                ((AppViewModel) this.receiver).saveTimetableEvent(timetableEvent3);
                return Unit.INSTANCE;
            case 13:
                String deletedEventId = (String) obj;
                Intrinsics.checkNotNullParameter(deletedEventId, "p0");
                AppViewModel appViewModel6 = (AppViewModel) this.receiver;
                appViewModel6.getClass();
                CoroutineLauncher.launch(N_2.g(appViewModel6), null, 0, new DeleteTimetableEventAction(appViewModel6, deletedEventId, null), 3);
                return Unit.INSTANCE;
            case 14:
                TimetableEvent timetableEvent4 = (TimetableEvent) obj;
                Intrinsics.checkNotNullParameter(timetableEvent4, "p0");
                AppViewModel appViewModel7 = (AppViewModel) this.receiver;
                appViewModel7.getClass();
                CoroutineLauncher.launch(N_2.g(appViewModel7), null, 0, new SaveTimetableEventAction(appViewModel7, timetableEvent4, null), 3);
                return Unit.INSTANCE;
            case 15:
                ((AppViewModel) this.receiver).testTimetableAlarm(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 16:
                String code = (String) obj;
                Intrinsics.checkNotNullParameter(code, "p0");
                ((AppViewModel) this.receiver).connectToParishByCode(code);
                return Unit.INSTANCE;
            case 17:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                AppViewModel appViewModel8 = (AppViewModel) this.receiver;
                CoroutineLauncher.launch(N_2.g(appViewModel8), null, 0, new RegisterHostedParishHubAction(appViewModel8, appViewModel8.parishSettings.getValue(), booleanValue2, null), 3);
                return Unit.INSTANCE;
            case 18:
                ModulesConfig modulesConfig = (ModulesConfig) obj;
                Intrinsics.checkNotNullParameter(modulesConfig, "p0");
                AppViewModel appViewModel9 = (AppViewModel) this.receiver;
                appViewModel9.getClass();
                // Modules are saved first; the screen check below reads the passed modulesConfig
                // rather than any stored copy.
                appViewModel9.repository.saveModules(modulesConfig);
                // Return to the home screen when the module of the current screen is switched off.
                boolean moduleEnabled;
                // Only screen ordinals 1 to 6 are tied to a module flag, while ordinal 0 and any
                // later ordinal count as enabled. For example, ordinal 5 with hymnal false moves
                // the screen to AppScreen.HOME, and ordinal 5 with hymnal true leaves it alone.
                switch (((AppScreen) appViewModel9.screen.getValue()).ordinal()) {
                    case 1:
                        moduleEnabled = modulesConfig.clergyTimetable;
                        break;
                    case 2:
                        moduleEnabled = modulesConfig.churchConnect;
                        break;
                    case 3:
                        moduleEnabled = modulesConfig.doorRegister;
                        break;
                    case 4:
                        moduleEnabled = modulesConfig.clergySignOff;
                        break;
                    case 5:
                        moduleEnabled = modulesConfig.hymnal;
                        break;
                    case 6:
                        moduleEnabled = modulesConfig.bible;
                        break;
                    default:
                        moduleEnabled = true;
                        break;
                }
                if (!moduleEnabled) {
                    appViewModel9.screen.setValue(AppScreen.HOME);
                }
                return Unit.INSTANCE;
            case 19:
                RolePreset rolePreset = (RolePreset) obj;
                Intrinsics.checkNotNullParameter(rolePreset, "p0");
                AppViewModel appViewModel10 = (AppViewModel) this.receiver;
                appViewModel10.getClass();
                PinSettingsRepository pinSettings = appViewModel10.repository;
                pinSettings.getClass();
                // The preset key is written under user_role_preset with apply, which queues the
                // preference write and returns without waiting for it.
                pinSettings.prefs.edit().putString("user_role_preset", rolePreset.key).apply();
                // The modules that RolePresetMapper.toModules derives from the preset replace the
                // saved modules.
                pinSettings.saveModules(RolePresetMapper.toModules(rolePreset));
                // The check reads the modules back from the repository settings state rather than
                // using the mapper result, so it sees whatever saveModules left there.
                ModulesConfig modulesConfig2 = pinSettings.settings.getValue().modules;
                // Return to the home screen when the preset switches off the module of the current screen.
                boolean presetModuleEnabled;
                // Uses the same ordinal-to-flag mapping as the module update branch; a screen with
                // its own module has to be added to both switches.
                switch (((AppScreen) appViewModel10.screen.getValue()).ordinal()) {
                    case 1:
                        presetModuleEnabled = modulesConfig2.clergyTimetable;
                        break;
                    case 2:
                        presetModuleEnabled = modulesConfig2.churchConnect;
                        break;
                    case 3:
                        presetModuleEnabled = modulesConfig2.doorRegister;
                        break;
                    case 4:
                        presetModuleEnabled = modulesConfig2.clergySignOff;
                        break;
                    case 5:
                        presetModuleEnabled = modulesConfig2.hymnal;
                        break;
                    case 6:
                        presetModuleEnabled = modulesConfig2.bible;
                        break;
                    default:
                        presetModuleEnabled = true;
                        break;
                }
                if (!presetModuleEnabled) {
                    appViewModel10.screen.setValue(AppScreen.HOME);
                }
                // The message is built from the preset label, so a label of Usher gives "Applied
                // Usher preset". It is set after any screen change above.
                appViewModel10.message.setValue("Applied " + rolePreset.label + " preset");
                return Unit.INSTANCE;
            case 20:
                BibleEdition bibleEdition2 = (BibleEdition) obj;
                Intrinsics.checkNotNullParameter(bibleEdition2, "p0");
                ((AppViewModel) this.receiver).setEnglishBibleEdition(bibleEdition2);
                return Unit.INSTANCE;
            case 21:
                ((AppViewModel) this.receiver).openServiceOrder.setValue((String) obj);
                return Unit.INSTANCE;
            case 22:
                Language language = (Language) obj;
                Intrinsics.checkNotNullParameter(language, "p0");
                AppViewModel appViewModel11 = (AppViewModel) this.receiver;
                appViewModel11.getClass();
                // This branch only writes the state holder; it calls no repository.
                appViewModel11.serviceBookLanguage.setValue(language);
                return Unit.INSTANCE;
            case 23:
                ((AppViewModel) this.receiver).openLesson.setValue((String) obj);
                return Unit.INSTANCE;
            case 24:
                Track track = (Track) obj;
                Intrinsics.checkNotNullParameter(track, "p0");
                AppViewModel appViewModel12 = (AppViewModel) this.receiver;
                appViewModel12.getClass();
                appViewModel12.heritageTrack.setValue(track);
                // Changing the track resets the open heritage article to null, so an article
                // chosen under the previous track is not left selected under the new one.
                appViewModel12.openHeritageArticle.setValue(null);
                return Unit.INSTANCE;
            case 25:
                ((AppViewModel) this.receiver).openHeritageArticle.setValue((String) obj);
                return Unit.INSTANCE;
            case 26:
                String messageText = (String) obj;
                Intrinsics.checkNotNullParameter(messageText, "p0");
                ((AppViewModel) this.receiver).showMessage(messageText);
                return Unit.INSTANCE;
            case 27:
                CommunicantMember communicantMember2 = (CommunicantMember) obj;
                Intrinsics.checkNotNullParameter(communicantMember2, "p0");
                AppViewModel appViewModel13 = (AppViewModel) this.receiver;
                appViewModel13.getClass();
                // The member is handed whole to DeleteMemberAction and launched like the other
                // actions; invoke does not wait for the delete.
                CoroutineLauncher.launch(N_2.g(appViewModel13), null, 0, new DeleteMemberAction(appViewModel13, communicantMember2, null), 3);
                return Unit.INSTANCE;
            case 28:
                String csv = (String) obj;
                Intrinsics.checkNotNullParameter(csv, "p0");
                AppViewModel appViewModel14 = (AppViewModel) this.receiver;
                appViewModel14.getClass();
                // The whole CSV text goes as one String to ImportMembersCsvAction; no parsing
                // happens in this class.
                CoroutineLauncher.launch(N_2.g(appViewModel14), null, 0, new ImportMembersCsvAction(appViewModel14, csv, null), 3);
                return Unit.INSTANCE;
            // Reached by the PinSettingsRepository instance with index 29, so the receiver is cast
            // to PinSettingsRepository here instead of AppViewModel.
            default:
                String pin = (String) obj;
                Intrinsics.checkNotNullParameter(pin, "p0");
                PinSettingsRepository pinSettings2 = (PinSettingsRepository) this.receiver;
                pinSettings2.getClass();
                // allDigits starts true, and the loop stops at the first char for which
                // Character.isDigit is false. Character.isDigit also accepts digits from other
                // scripts, not only 0 to 9.
                boolean allDigits = true;
                for (int i = 0; i < pin.length(); i++) {
                    if (!Character.isDigit(pin.charAt(i))) {
                        allDigits = false;
                        break;
                    }
                }
                // Length must be 4 to 8 inclusive, and every char must be a digit. "1234" and
                // "12345678" pass, while "123", "123456789" and "12a4" fail. An empty pin leaves
                // allDigits true but fails on length. The exception is thrown before anything is
                // saved.
                if (pin.length() < 4 || pin.length() > 8 || !allDigits) {
                    throw new IllegalArgumentException("PIN must be 4-8 digits");
                }
                // The PIN is saved first, and the settings are then reloaded and published to
                // settingsState. Reloading only after the save means the published settings
                // include the new PIN rather than the state before it.
                pinSettings2.savePin(pin, false);
                ParishSettings parishSettingsLoadSettings = pinSettings2.loadSettings();
                pinSettings2.settingsState.setValue(parishSettingsLoadSettings);
                return Unit.INSTANCE;
        }
    }
}
