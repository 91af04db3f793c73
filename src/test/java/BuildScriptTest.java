/*
 * Tests a build script class by driving it the way the host does: make a throwaway Gradle project
 * under a JUnit temp directory, call init with the project and its services, then run, and read
 * back the buildscript repositories and classpath dependencies as strings. The helpers turn each
 * repository into its name and URL and each dependency into group:name:version, so assertions
 * compare plain lists with two fixed expectations. Other tests check that projects configured in
 * turn keep separate results, that a closure configures its delegate rather than its owner's
 * project, and that the command-line entry prints the same lines.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import groovy.lang.Closure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.gradle.api.Project;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the build script the way Gradle joins it: a project, a new script, init and run. */
class BuildScriptTest {
    /**
     * JUnit gives each test a fresh directory, and each project uses a named subdirectory of it,
     * so two projects in one test never share a directory.
     */
    @TempDir
    File dir;

    private Project project(String name) {
        return ProjectBuilder.builder().withProjectDir(new File(dir, name)).build();
    }

    /**
     * init has to come before run, since run alone throws NullPointerException.
     */
    private Project configured(String name) {
        Project project = project(name);
        BuildScript script = new BuildScript();
        script.init(project, ((ProjectInternal)project).getServices());
        script.run();
        return project;
    }

    /**
     * Any repository that is not a Maven repository would fail this cast with ClassCastException.
     */
    private static List<String> repositories(Project project) {
        return project.getBuildscript().getRepositories().stream()
                .map(repository -> repository.getName() + " " + ((MavenArtifactRepository)repository).getUrl())
                .collect(Collectors.toList());
    }

    private static List<String> classpath(Project project) {
        return project.getBuildscript().getConfigurations().getByName("classpath").getDependencies().stream()
                .map(dependency -> dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion())
                .collect(Collectors.toList());
    }

    /**
     * List equality compares element by element, so the order of the two repositories is part of
     * what is asserted.
     */
    private static final List<String> REPOSITORIES = List.of(
            "BintrayJCenter https://jcenter.bintray.com/", "Google https://dl.google.com/dl/android/maven2/");
    private static final List<String> CLASSPATH = List.of("com.android.tools.build:gradle:8.4.1");

    @Test
    void runSetsTheBuildscriptRepositoriesInOrder() {
        assertEquals(REPOSITORIES, repositories(configured("a")));
    }

    @Test
    void runPutsTheAndroidPluginOnTheClasspath() {
        assertEquals(CLASSPATH, classpath(configured("a")));
    }

    @Test
    void aSecondProjectGetsItsOwnConfigurationFromTheCachedCallSites() {
        Project first = configured("a");
        Project second = configured("b");
        assertEquals(REPOSITORIES, repositories(second));
        assertEquals(CLASSPATH, classpath(second));
        // Rechecking the first project after the second is configured shows the second run left
        // the first project's repositories in place.
        assertEquals(REPOSITORIES, repositories(first));
    }

    @Test
    void closureCalledWithoutArgumentConfiguresItsDelegate() throws Throwable {
        Project owner = project("a");
        BuildScript script = new BuildScript();
        script.init(owner, ((ProjectInternal)owner).getServices());
        Project target = project("b");
        // The script is passed as both owner and this object, and DELEGATE_FIRST makes unqualified
        // calls in the body go to the target's buildscript before the script, so the owner project
        // stays empty.
        RunClosure1 closure = new RunClosure1(script, script);
        closure.makeEffectivelyInstrumented();
        closure.setResolveStrategy(Closure.DELEGATE_FIRST);
        closure.setDelegate(target.getBuildscript());
        closure.doCall();
        assertEquals(REPOSITORIES, repositories(target));
        assertEquals(CLASSPATH, classpath(target));
        assertEquals(List.of(), repositories(owner));
    }

    @Test
    void runBeforeInitPassesTheCallSiteFailureOnUnchanged() {
        assertThrows(NullPointerException.class, () -> new BuildScript().run());
    }

    @Test
    void startPrintsWhatTheScriptConfigured() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The real stream is kept so the finally block restores it even if main throws.
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            RunBuildScript.main(new String[] {new File(dir, "start").getPath()});
        } finally {
            System.setOut(console);
        }
        assertEquals(String.join(System.lineSeparator(), REPOSITORIES) + System.lineSeparator()
                + CLASSPATH.get(0) + System.lineSeparator(), out.toString());
    }
}
