/*
 * Checks the server host API descriptor: its message names with their fields in declaration order,
 * the Timestamp type taken from another file, and the service's RPC order and streaming flag. It
 * also checks that cross-file references resolve to the very descriptor instances of the files
 * they point at.
 */
package app.calrinix.relocate.buf.calrinix.controller.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.calrinix.relocate.protobuf.Descriptors.FileDescriptor;
import app.calrinix.relocate.protobuf.Descriptors.MethodDescriptor;
import java.util.List;
import org.junit.jupiter.api.Test;

class ServerHostApiProtoTest {

  @Test
  void describesTheMessagesAndTheServiceAcrossFiles() {
    FileDescriptor file = ServerHostApiProto.getDescriptor();
    assertEquals("[ServerHostStartServerRequest[group, server], ServerHostStreamServerLogsRequest[server_id], "
            + "ServerHostStreamServerLogsResponse[timestamp, content], "
            + "ServerHostServerExecuteCommandRequest[server_id, command], ServerHostServerExecuteCommandResponse[]]",
        file.getMessageTypes().stream().map(m -> m.getName() + m.getFields().stream().map(f -> f.getName()).toList())
            .toList().toString());
    assertEquals("google.protobuf.Timestamp",
        file.getMessageTypes().get(2).getFields().get(0).getMessageType().getFullName());
    List<MethodDescriptor> rpcs = file.findServiceByName("ServerHostService").getMethods();
    assertEquals("[StartServer, StopServer, ReattachServer, ExecuteCommand, StreamServerLogs]",
        rpcs.stream().map(MethodDescriptor::getName).toList().toString());
    // assertSame is used rather than assertEquals because StartServer's input and output must be
    // the same objects each file exposes: the first message here and the second of
    // ControllerTypesProto.
    assertSame(file.getMessageTypes().get(0), rpcs.get(0).getInputType());
    assertSame(ControllerTypesProto.getDescriptor().getMessageTypes().get(1), rpcs.get(0).getOutputType());
    assertTrue(rpcs.get(4).isServerStreaming());
  }
}
