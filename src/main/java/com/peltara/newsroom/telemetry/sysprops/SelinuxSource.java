/*
 * Works out whether SELinux is enforcing by reading the enforce file and calling getenforce, then
 * reports the sum of their scores as one property. Each command's first output line and first
 * error line are captured in a CommandResult and classified. Nothing is reported before Lollipop,
 * and an IOException from either command leaves the map empty.
 */
package com.peltara.newsroom.telemetry.sysprops;

import com.peltara.androidcommons.util.IoCloser;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.os.file.FileStreams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class SelinuxSource extends PropertySource
{
    private final Runtime runtime;
    private final VersionChecks commandRunner;

    public SelinuxSource(Runtime runtime, VersionChecks commandRunner, FileStreams fs)
    {
        super(fs);
        this.runtime = runtime;
        this.commandRunner = commandRunner;
    }

    /**
     * Only the first line of standard output and the first line of standard error are read; either
     * is null when its stream has no line.
     */
    private CommandResult runCommand(String command) throws IOException
    {
        BufferedReader commandReader = null;
        BufferedReader errorReader = null;

        CommandResult result;
        try
        {
            Process process = this.runtime.exec(command);
            commandReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String commandOutput = commandReader.readLine();
            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String errorResult = errorReader.readLine();
            result = new CommandResult(commandOutput, errorResult);
        }
        finally
        {
            IoCloser.closeQuietly(errorReader);
            IoCloser.closeQuietly(commandReader);
        }

        return result;
    }

    @Override
    public final Map<String, String> getProperties()
    {
        LinkedHashMap<String, String> props = new LinkedHashMap<>();

        try
        {
            LinkedHashMap<String, String> selinuxProps = new LinkedHashMap<>();
            if (!this.commandRunner.isPreLollipop())
            {
                // Each check yields 1 (enforcing), 0 (permissive) or -2 (unknown); the reported value is their sum
                CommandResult cmdResult = this.runCommand("cat " + "/sys/fs/selinux/enforce");
                int cmdEnforcing = -2;
                // A permission-denied error counts as enforcing, the same as output "1"; only
                // output "0" gives 0, and anything else is logged and stays -2.
                if (!isPermissionDenied(cmdResult.errorOutput) && !equalsIgnoreCase(cmdResult.commandOutput, "1"))
                {
                    if (equalsIgnoreCase(cmdResult.commandOutput, "0"))
                    {
                        cmdEnforcing = 0;
                    }
                    else
                    {
                        LOG.error("Error checking SelinuxEnfored in file. " + cmdResult);
                    }
                }
                else
                {
                    cmdEnforcing = 1;
                }

                cmdResult = this.runCommand("getenforce");
                int cmdEnforcing1 = -2;
                // Same rule for getenforce, matched without regard to case, so "Enforcing" or a
                // permission-denied error gives 1 and "Permissive" gives 0.
                if (!isPermissionDenied(cmdResult.errorOutput) && !equalsIgnoreCase(cmdResult.commandOutput, "enforcing"))
                {
                    if (equalsIgnoreCase(cmdResult.commandOutput, "permissive"))
                    {
                        cmdEnforcing1 = 0;
                    }
                    else
                    {
                        LOG.error("Error checking SelinuxEnfored via command. " + cmdResult);
                    }
                }
                else
                {
                    cmdEnforcing1 = 1;
                }

                // Possible sums are 2, 1, 0, -1, -2 and -4; e.g. file output "1" with getenforce
                // "Permissive" reports 1, and two unrecognised outputs report -4.
                selinuxProps.put("lookout.selinux.enforce", String.valueOf(cmdEnforcing1 + cmdEnforcing));
            }

            // Merging into the empty map copies the single entry, or nothing before Lollipop.
            mergeProperties(props, selinuxProps);
        }
        catch (IOException e)
        {
            // Reached if a command cannot be started or read; props is still empty then, because
            // merging happens only after both commands succeed.
            LOG.error("Unable to getEnforce", e);
        }

        return props;
    }

    private static boolean equalsIgnoreCase(String check, String arg)
    {
        // Null never matches; otherwise the comparison ignores case.
        return null != check && check.toLowerCase(Locale.ENGLISH).equalsIgnoreCase(arg);
    }

    private static boolean isPermissionDenied(String check)
    {
        // Matches the phrase anywhere in the line, in any case; null counts as no denial.
        return null != check && check.toLowerCase(Locale.ENGLISH).contains("permission denied");
    }

    /**
     * Holds the two captured lines; toString shows both in the error logs.
     */
    final class CommandResult
    {
        String commandOutput;
        String errorOutput;

        CommandResult(String commandOutput, String errorOutput)
        {
            this.commandOutput = commandOutput;
            this.errorOutput = errorOutput;
        }

        @Override
        public final String toString()
        {
            return "Command Result: " + this.commandOutput + ", Error Result: " + this.errorOutput;
        }
    }
}
