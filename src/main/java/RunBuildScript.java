import java.io.File;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does the host's part: makes a Gradle project in process on the directory given, runs the build
 * script on it and prints what the script configured.
 */
public class RunBuildScript {
    public static void main(String[] args) {
        // args[0] must name the project directory; with no argument this throws before any project
        // is made.
        Project project = ProjectBuilder.builder().withProjectDir(new File(args[0])).build();
        BuildScript script = new BuildScript();
        // init must come before run: run on a script without init fails with a
        // NullPointerException.
        script.init(project, ((ProjectInternal)project).getServices());
        script.run();
        for (ArtifactRepository repository : project.getBuildscript().getRepositories()) {
            // Every buildscript repository is assumed to be a Maven repository; any other kind
            // makes this cast throw.
            System.out.println(repository.getName() + " " + ((MavenArtifactRepository)repository).getUrl());
        }
        for (Dependency dependency : project.getBuildscript().getConfigurations().getByName("classpath").getDependencies()) {
            System.out.println(dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
        }
    }
}
